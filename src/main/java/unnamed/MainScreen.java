/*
 * Home screen that lists feed subscriptions and a menu for subscribe, the subscription list,
 * history, downloads and exit. On construction, feeds load from record 1 of the feeds record
 * store; on any failure they come from the space-separated Feeds property instead. persist writes
 * the same layout back. request applies a subscribe, subscribed or unsubscribed action to matching
 * feeds, starting a download for subscribe, then saves. Slot 0 of the header holds a status that
 * downloads and timeouts set.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

public final class MainScreen extends BaseScreen implements CommandListener {
	public Vector subscriptions = new Vector();
	/**
	 * The priorities order the menu: subscribe, subscriptions, history, downloads, then exit last
	 * at 99.
	 */
	private Command subscribeCommand = new Command(Strings.SUBSCRIBE_TITLE, Command.ITEM, 1);
	private Command subscriptionsCommand = new Command(Labels.subscriptions, Command.SCREEN, 2);
	private Command historyCommand = new Command(Strings.HISTORY_TITLE, Command.SCREEN, 3);
	private Command downloadsCommand = new Command(Labels.downloads, Command.SCREEN, 4);
	private Command exitCommand = new Command(Labels.exit, Command.BACK, 99);

	public MainScreen(Display display) {
		// The status slot stays empty until setStatus; the title is drawn bold.
		header = new InfoItem(2, null, "News", true);
		addCommand(subscribeCommand);
		addCommand(subscriptionsCommand);
		addCommand(historyCommand);
		addCommand(downloadsCommand);
		addCommand(exitCommand);
		try {
			RecordStore rs = RecordStore.openRecordStore("feeds", true);
			// Record layout: an int count, then for each feed its url, title, subscribed and
			// pending. A missing record throws and falls through to the property list below.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
			// Closing first is fine because the record bytes are already in memory.
			rs.closeRecordStore();
			for (int i = in.readInt(); i > 0; i--) {
				Feed feed = new Feed(in.readUTF());
				feed.title = in.readUTF();
				feed.subscribed = in.readBoolean();
				feed.pending = in.readBoolean();
				subscriptions.addElement(feed);
			}
		} catch (Exception e) {
			// first start: the feeds of the setting
			String s = Config.get("Feeds");
			// The appended space means the last URL also ends at a space, and runs of spaces give
			// j == i, which is skipped: "a  b" yields a and b.
			for (int i = 0, j; s != null && i < s.length(); i = j + 1) {
				j = (s + " ").indexOf(' ', i);
				if (j > i) subscriptions.addElement(new Feed(s.substring(i, j)));
			}
		}
		show(display);
	}

	public int getItemCount() { return subscriptions.size(); }

	public BaseItem getItem(int i) { return (BaseItem)subscriptions.elementAt(i); }

	/**
	 * Select opens the highlighted feed's entry list.
	 */
	public void onSelect() { if (getSelected() != null) new EntryScreen((Feed)getSelected(), display); }

	public void commandAction(Command c, Displayable d) {
		// feed is null on an empty list; subscribe requires a feed, while the subscription list
		// takes it even when null.
		Feed feed = (Feed)getSelected();
		if (c == subscribeCommand && feed != null) new SubscribeForm(display, this, feed);
		if (c == subscriptionsCommand) new SubscriptionList(display, this, feed);
		if (c == historyCommand) new HistoryList(display, this);
		if (c == downloadsCommand) {
			DownloadListScreen downloads = new DownloadListScreen(display);
			downloads.returnScreen = this;
			downloads.show(display);
		}
		if (c == exitCommand) {
			// Saves the feeds first, because notifyDestroyed does not make the platform call
			// destroyApp.
			Application.getInstance().destroyApp(true);
			Application.getInstance().notifyDestroyed();
		}
	}

	/**
	 * text and flag are unused. Every feed with an equal url gets the action, and then all feeds
	 * are saved even if none matched.
	 */
	public void request(String url, String type, String text, boolean flag) {
		for (int i = 0; i < subscriptions.size(); i++) {
			Feed feed = (Feed)subscriptions.elementAt(i);
			if (!feed.url.equals(url)) continue;
			if (type.equals("subscribe")) {
				// Set before the download starts; Feed.take clears it when the document arrives.
				feed.pending = true;
				DownloadManager.getInstance().start(feed);
			}
			if (type.equals("subscribed")) feed.subscribed = true;
			// Clears the subscription, the entries and the new count.
			if (type.equals("unsubscribed")) feed.reset();
		}
		persist();
	}

	public void persist() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(subscriptions.size());
			for (int i = 0; i < subscriptions.size(); i++) {
				Feed feed = (Feed)subscriptions.elementAt(i);
				out.writeUTF(feed.url);
				// String.valueOf turns a null title into the text null, because writeUTF throws on
				// null.
				out.writeUTF(String.valueOf(feed.title));
				out.writeBoolean(feed.subscribed);
				out.writeBoolean(feed.pending);
			}
			byte[] data = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore("feeds", true);
			// The first save creates record 1; later saves overwrite it, and the constructor reads
			// the same record.
			if (rs.getNumRecords() == 0) rs.addRecord(data, 0, data.length);
			else rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setStatus(Object status) {
		// Null clears the status because InfoItem skips null parts.
		header.setElementAt(status, 0);
		repaint();
	}

	public void onTimeout() {
		// A timeout ends every running download; the trailing space separates the status from the
		// title.
		DownloadManager.getInstance().cancelAll();
		setStatus(Labels.timeout + " ");
	}
}
