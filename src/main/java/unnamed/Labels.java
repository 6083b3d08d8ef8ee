package unnamed;

/**
 * English display strings for titles, commands and statuses; loading ends with a space because a
 * file name is appended directly.
 */
public final class Labels {
	public static final String reset = "Reset", delete = "Delete", clearFinished = "Clear finished", info = "Info",
			downloads = "Downloads", menu = "Menu", ok = "OK", details = "Details", exit = "Exit",
			subscriptions = "Subscriptions", loading = "Loading ", timeout = "Timeout", cancelled = "Cancelled";
}
