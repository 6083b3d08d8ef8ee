/*
 * One background fetch of a feed URL, run on its own thread. It writes the response body to a
 * file, hands the UTF-8 text to the feed, and records the byte count, start and finish times and
 * any error. cancel and run both set the finish time, and whichever of them finishes first decides
 * the error. When done it resets the shared progress timer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class DownloadItem extends BaseItem implements Runnable {
	public String name, location, description, error;
	public int size;
	public long startTime, finishTime;
	private Feed feed;
	private HttpConnection connection;

	public DownloadItem(Feed feed) {
		super(null);
		this.feed = feed;
		name = feed.url.substring(feed.url.lastIndexOf('/') + 1);
		// The file takes the last segment of the URL as its name under 0:/, so a URL ending in
		// /feeds/b.xml gives 0:/b.xml.
		location = "0:/" + name;
		description = feed.url;
	}

	public boolean isStarted() { return startTime != 0; }

	public boolean isFinished() { return finishTime != 0; }

	public boolean isOpenable() { return isFinished() && error == null; }

	public void cancel() {
		// A cancel after completion is ignored, so a real result or error is kept.
		if (isFinished()) return;
		error = Labels.cancelled;
		finishTime = System.currentTimeMillis();
		// If run has not opened the connection yet, close fails and the catch absorbs it; run then
		// sees the item finished right after opening and stops.
		try {
			connection.close();
		} catch (Exception e) {}
	}

	public void run() {
		startTime = System.currentTimeMillis();
		InputStream in = null;
		OutputStream out = null;
		try {
			connection = (HttpConnection)Connector.open(feed.url);
			// Covers a cancel that arrived while the connection was being opened.
			if (isFinished()) throw new IOException();
			if (connection.getResponseCode() != HttpConnection.HTTP_OK) throw new IOException("HTTP " + connection.getResponseCode());
			in = connection.openInputStream();
			SiemensFile file = new SiemensFile(location);
			file.delete();
			out = file.openOutputStream();
			// Keeps a copy in memory so the whole document is decoded at once, and multi-byte
			// characters split across 1024-byte buffers decode correctly.
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// size counts every byte written; the loop ends when read returns 0 or -1.
			for (int n; (n = in.read(buffer)) > 0; size += n) {
				out.write(buffer, 0, n);
				text.write(buffer, 0, n);
			}
			feed.take(new String(text.toByteArray(), "UTF-8"));
		} catch (Exception e) {
			// A cancel has already recorded its own message, so a later exception from the closed
			// connection does not replace it.
			if (!isFinished()) error = e.toString();
		}
		// One try covers all three closes, so the first failure skips the closes after it.
		try {
			connection.close();
			in.close();
			out.close();
		} catch (Exception e) {}
		if (!isFinished()) finishTime = System.currentTimeMillis();
		ProgressTimer.getInstance().reset();
	}

	/**
	 * Shows the error if there is one, else the size when finished, else the loading label, e.g.
	 * b.xml 1234 bytes.
	 */
	public String toString() { return name + " " + (error != null ? error : isFinished() ? size + " bytes" : Labels.loading); }
}
