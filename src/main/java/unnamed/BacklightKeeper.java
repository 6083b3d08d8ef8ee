/*
 * Refreshes light 0 at level 100 every five seconds until interrupted; pulse does it once on
 * demand.
 */
package unnamed;

import com.nokia.mid.ui.DeviceControl;

public final class BacklightKeeper extends Thread {
	
	public final void run() {
		try {
			while(true) {
				Thread.sleep(5000);
				DeviceControl.setLights(0, 100);
			}
		} catch(InterruptedException e) {}
	}

	public final void pulse() {
		DeviceControl.setLights(0, 100);
	}
}
