// Stand-in for Nokia's DeviceControl, a device API: it keeps the light level asked for.
package com.nokia.mid.ui;

public class DeviceControl {
	public static int lights;

	/**
	 * Ignores num, which on Nokia devices selects the light.
	 */
	public static void setLights(int num, int level) { lights = level; }
}
