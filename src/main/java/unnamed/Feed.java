/*
 * Feed that also serves as a main screen row showing its title and new-entry count. take parses
 * fetched RSS by plain substring search: the channel title first, then each item's title and
 * description become entries, and new ones are counted and copied to history.
 */
package unnamed;

import java.util.Vector;

public final class Feed extends BaseItem {
	public String url, title;
	public boolean pending, subscribed;
	public Vector entries = new Vector();
	public int newCount;

	public Feed(String url) {
		super(url);
		this.url = title = url;
	}

	public boolean isSubscribed() { return subscribed; }

	public int getNewCount() { return newCount; }

	public void reset() {
		subscribed = false;
		entries.removeAllElements();
		newCount = 0;
	}

	// takes a fetched RSS document
	public void take(String rss) {
		subscribed = true;
		pending = false;
		title = tag(rss, "title", rss.indexOf("<channel"));
		for (int i = rss.indexOf("<item"); i >= 0; i = rss.indexOf("<item", i + 1)) {
			Entry e = new Entry(0, title, tag(rss, "title", i), tag(rss, "description", i));
			// An entry whose text matches an existing one is skipped, so fetching the same
			// document twice adds nothing the second time.
			if (entries.contains(e)) continue;
			entries.addElement(e);
			newCount++;
			HistoryStore.getInstance().add(e);
		}
	}

	private static String tag(String s, String name, int from) {
		// Finds the tag pair from `from`, but rejects a pair that closes past the next <item. An
		// item without a title therefore gives null instead of the next item's title, and its
		// entry becomes the channel title plus a new line and the body.
		int end = s.indexOf("<item", from + 1), i = s.indexOf("<" + name + ">", from), j = s.indexOf("</" + name + ">", i);
		if (i < 0 || j < 0 || end >= 0 && j > end) return null;
		// Skips the opening tag, which is the name length plus 2 characters for < and >.
		return s.substring(i + name.length() + 2, j);
	}

	public String toString() { return title + " (" + newCount + ")"; }
}
