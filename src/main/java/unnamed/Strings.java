package unnamed;

/**
 * More display strings; the subscribe, subscribed and unsubscribed option values are the action
 * names that MainScreen.request compares against.
 */
public final class Strings {
	public static final String VIEW_LABEL = "View", TOGGLE_LABEL = "On/Off", CLEAR_LABEL = "Clear",
			HISTORY_TITLE = "History", SUBSCRIBE_TITLE = "Subscribe", CHOICE_LABEL = "Action",
			OPTION_KEEP = "keep", OPTION_SUBSCRIBE = "subscribe", OPTION_SUBSCRIBED = "subscribed",
			OPTION_UNSUBSCRIBED = "unsubscribed", BACK_LABEL = "Back", OPEN_LABEL = "Open", ITEMS_LABEL = "items";
}
