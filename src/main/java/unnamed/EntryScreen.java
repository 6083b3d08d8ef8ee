/*
 * Lists one feed's entries. Opening it zeroes the feed's new count, and select shows the chosen
 * entry's full text in a details form that returns here.
 */
package unnamed;

import javax.microedition.lcdui.Display;

public final class EntryScreen extends ListScreen {
	private Feed feed;

	public EntryScreen(Feed feed, Display display) {
		this.feed = feed;
		feed.newCount = 0;
		header = new InfoItem(feed.title);
		addCommand(exitCommand);
		addCommand(detailsCommand);
		returnScreen = display.getCurrent();
		show(display);
	}

	public int getItemCount() { return feed.entries.size(); }

	public Entry getEntry(int i) { return (Entry)feed.entries.elementAt(i); }

	public void onSelect() { if (getSelected() != null) new DetailsForm(display, this, getEntry(cursor).toString()); }
}
