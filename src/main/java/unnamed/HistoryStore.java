package unnamed;

import java.util.Vector;

/**
 * Singleton in-memory list of the entries that feeds add; adds are dropped while it is disabled.
 */
public final class HistoryStore {
	private static HistoryStore instance;
	public Vector items = new Vector();
	public boolean enabled = true;

	public static HistoryStore getInstance() {
		if (instance == null) instance = new HistoryStore();
		return instance;
	}

	public int getCount() { return items.size(); }

	public Entry get(int i) { return (Entry)items.elementAt(i); }

	public void add(Entry e) { if (enabled) items.addElement(e); }
}
