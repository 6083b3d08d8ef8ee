package unnamed;

import java.util.Vector;

/**
 * Singleton list of every download started while the app runs. start adds an item, shows a loading
 * status in the main screen header, starts the progress timer and runs the item on a new thread.
 * reset cancels everything, empties the list and clears the status.
 */
public final class DownloadManager {
	private static DownloadManager instance;
	public Vector downloads = new Vector();

	public static DownloadManager getInstance() {
		if (instance == null) instance = new DownloadManager();
		return instance;
	}

	public void start(Feed feed) {
		DownloadItem item = new DownloadItem(feed);
		downloads.addElement(item);
		Application.getInstance().mainScreen.setStatus(Labels.loading + item.name + " ");
		ProgressTimer.getInstance().start();
		new Thread(item).start();
	}

	public void cancelAll() {
		// Items that have finished ignore cancel, so only running ones are stopped.
		for (int i = 0; i < downloads.size(); i++) ((DownloadItem)downloads.elementAt(i)).cancel();
	}

	public void reset() {
		cancelAll();
		downloads.removeAllElements();
		Application.getInstance().mainScreen.setStatus(null);
	}
}
