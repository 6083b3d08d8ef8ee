package unnamed;

/**
 * Lazily created singleton of settings read from the running MIDlet's application properties; the
 * timeout is 30 seconds when unset.
 */
public final class Config {
	private static Config instance;
	public boolean showAdvanced = "true".equals(get("Show-Advanced"));
	/**
	 * Integer.parseInt throws on a value that is not a number.
	 */
	public int timeoutSeconds = get("Timeout") == null ? 30 : Integer.parseInt(get("Timeout"));

	public static Config getInstance() {
		if (instance == null) instance = new Config();
		return instance;
	}

	public static boolean isLocked() { return "true".equals(get("Locked")); }

	public static String get(String key) { return Application.getInstance().getAppProperty(key); }
}
