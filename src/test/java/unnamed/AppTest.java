/*
 * End-to-end tests that run the MIDlet in a headless emulator against a local HTTP server and
 * drive it by sending key codes to whichever screen is current. The server answers every path with
 * the same two-item RSS whose channel title includes the path; it returns 404 for /missing and
 * delays /slow by 3 s. All tests share one MainScreen and the singletons and keep adding feeds, so
 * state carries over from test to test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

import com.nokia.mid.ui.DeviceControl;
import com.sun.net.httpserver.HttpServer;

public class AppTest {
	static MainScreen main;
	static String base;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for base.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			String p = x.getRequestURI().getPath();
			try {
				if (p.equals("/slow")) Thread.sleep(3000);
			} catch (InterruptedException e) {}
			// The second item has a description but no title, so it becomes an entry with no
			// subject; the feed always yields two entries.
			byte[] b = ("<rss><channel><title>T" + p + "</title><item><title>One</title></item><item><description>Body</description></item></channel></rss>").getBytes();
			x.sendResponseHeaders(p.equals("/missing") ? 404 : 200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Starts the emulator with an in-memory record store, so saved feeds do not outlast the
		// run.
		org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "unnamed.Application"});
		waitFor(() -> Application.getInstance() != null && Application.getInstance().mainScreen != null);
		main = Application.getInstance().mainScreen;
		// Shortens the timeout so the 3 s /slow request is cancelled.
		Config.getInstance().timeoutSeconds = 1;
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		// Polls every 100 ms up to 50 times, about 5 s, and then asserts the condition once more.
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) Thread.sleep(100);
		assertTrue(condition.getAsBoolean());
	}

	static BaseScreen key(int... codes) throws Exception {
		for (int code : codes) {
			// The pauses let screen switches settle, and each key goes to whatever is current at
			// that moment, so one sequence can cross several screens.
			Thread.sleep(200);
			((BaseScreen)Display.getDisplay(Application.getInstance()).getCurrent()).keyPressed(code);
		}
		Thread.sleep(300);
		return (BaseScreen)Display.getDisplay(Application.getInstance()).getCurrent();
	}

	static Feed feed(String path) {
		Feed feed = new Feed(base + path);
		main.subscriptions.addElement(feed);
		// Selecting the new feed makes menu actions act on it.
		main.setCursor(main.subscriptions.size() - 1);
		main.show(main.display);
		return feed;
	}

	static DownloadItem fetch(Feed feed) throws Exception {
		// Goes through request, so the feed is marked pending and a download starts; the newest
		// item in the manager belongs to it.
		main.request(feed.url, "subscribe", null, false);
		DownloadItem item = (DownloadItem)DownloadManager.getInstance().downloads.lastElement();
		waitFor(item::isFinished);
		return item;
	}

	@Test
	public void startShowsMainScreenAndMenu() throws Exception {
		main.show(main.display);
		// -6 opens the command menu, where Exit comes last at index 4 by priority.
		BaseScreen menu = key(-6);
		assertEquals("Exit", menu.getItem(4).toString());
		// Two downs from the first command reach History, and select runs it.
		assertTrue(key(-2, -2, -5) instanceof HistoryList);
		assertSame(main, key(-7));
	}

	@Test
	public void subscribeFormFetchesEntriesOnce() throws Exception {
		Feed feed = feed("/a");
		feed.pending = true;
		// Menu, then select on the first command (Subscribe), opens the form for the selected
		// feed.
		BaseForm form = (BaseForm)key(-6, -5);
		assertEquals(base + "/a,ask", form.items.elementAt(1).toString());
		// Select cycles the choice to subscribe, and the open key then submits and returns to the
		// main screen.
		assertEquals("Action: subscribe", key(-5).getSelected().toString());
		assertSame(main, key(-6));
		waitFor(feed::isSubscribed);
		// Both items are parsed and counted as new under the channel title.
		assertEquals("T/a (2)", feed.toString());
		assertTrue(HistoryStore.getInstance().items.contains(new Entry(0, "T/a", "One", null)));
		// Fetching again adds nothing, because entries compare by their text.
		fetch(feed);
		assertEquals(2, feed.entries.size());
		// A fresh MainScreen reads the saved record and becomes current; key() with no codes
		// simply returns it.
		new MainScreen(main.display);
		assertTrue(((Feed)key().getItem(main.subscriptions.indexOf(feed))).isSubscribed());
	}

	@Test
	public void notFoundLeavesFeedUnsubscribed() throws Exception {
		Feed feed = feed("/missing");
		// The 404 surfaces as the IOException message from DownloadItem.run, and take never runs.
		assertEquals("java.io.IOException: HTTP 404", fetch(feed).error);
		assertFalse(feed.isSubscribed() || feed.entries.size() > 0);
	}

	@Test
	public void subscriptionListJumpsOpensAndResets() throws Exception {
		Feed read = feed("/r"), unread = feed("/u");
		feed("/n");
		read.subscribed = unread.subscribed = true;
		unread.newCount = 1;
		main.setCursor(main.subscriptions.indexOf(read));
		// The second menu command opens the subscription list; /n was never subscribed and is
		// expected to be absent from it.
		SubscriptionList list = (SubscriptionList)key(-6, -2, -5);
		assertEquals(list.items.size() + " items", list.header.toString());
		assertFalse(list.items.contains(main.subscriptions.lastElement()));
		// Key code 48 is expected to jump to the feed that has new entries.
		assertSame(unread, key(48).getSelected());
		// Opening the feed's entries zeroes its new count.
		assertTrue(key(-5) instanceof EntryScreen);
		assertEquals(0, unread.getNewCount());
		assertSame(main, key(-7));
		// Reopens the list and presses -8 on the selected read feed, which is expected to
		// unsubscribe it.
		key(-6, -2, -5, -8);
		assertFalse(read.isSubscribed());
		assertSame(main, key(51));
	}

	@Test
	public void historyTogglesAndClears() throws Exception {
		HistoryStore store = HistoryStore.getInstance();
		// History is cleared first because fetches in other tests add to it.
		store.items.removeAllElements();
		for (int i = 0; i < 3; i++) store.add(new Entry(0, "f", "s" + i, null));
		HistoryList history = new HistoryList(main.display, main);
		// The history screen's third menu command is expected to disable it, and the header
		// reports the three entries.
		key(-6, -2, -5);
		assertEquals("History (3) - Disabled", history.header.toString());
		// While the store is disabled, add drops the entry, even null.
		store.add(null);
		// After down and key 48, only the last entry, s2, is expected to remain.
		key(-2, 48);
		assertEquals("f: s2", store.get(store.getCount() - 1).toString());
		assertEquals(1, store.getCount());
		// With advanced options on, the history menu is expected to hold six commands.
		store.enabled = Config.getInstance().showAdvanced = true;
		assertEquals(6, new HistoryList(main.display, main).screenItems.size());
		Config.getInstance().showAdvanced = false;
	}

	@Test
	public void downloadsShowInfoOpenDeleteAndClear() throws Exception {
		DownloadItem item = fetch(feed("/b"));
		// The download's 0:/b lives at target/fs/0/b in the emulated file system, and its length
		// matches the counted size.
		assertEquals(new java.io.File("target/fs/0/b").length(), item.size);
		// The fourth menu command opens the download list.
		DownloadListScreen list = (DownloadListScreen)key(-6, -2, -2, -2, -5);
		list.setCursor(DownloadManager.getInstance().downloads.indexOf(item));
		// Key 35 is expected to show info listing the name, location, size, URL and start time.
		String info = key(35).getItem(0).toString();
		assertTrue(info, info.startsWith("b\n0:/b\n" + item.size + " bytes\n" + base + "/b\nStarted: "));
		// Back, then select opens the downloaded file and shows the raw RSS.
		assertTrue(key(-7, -5).getItem(0).toString().startsWith("<rss><channel><title>T/b"));
		// Back, then -8 removes the selected download from the manager.
		key(-7, -8);
		assertFalse(DownloadManager.getInstance().downloads.contains(item));
		list.commandAction(list.clearCommand, list);
		assertTrue(DownloadManager.getInstance().downloads.isEmpty());
		// Clearing resets the status slot, so only the title remains.
		assertEquals("News", main.header.toString());
	}

	@Test
	public void timeoutCancelsDownload() throws Exception {
		Feed feed = feed("/slow");
		// /slow waits 3 s, past the 1 s timeout, so the download ends cancelled.
		assertEquals("Cancelled", fetch(feed).error);
		assertEquals("Timeout News", main.header.toString());
		DownloadItem item = new DownloadItem(feed);
		// When cancelled before run, run opens the connection, sees the item finished, throws and
		// keeps Cancelled, so the feed never takes a document.
		item.cancel();
		item.run();
		assertFalse(feed.isSubscribed());
	}

	@Test
	public void partsWork() throws Exception {
		Transliterator.getInstance();
		assertEquals("щука", Transliterator.reverseTransliterate(Transliterator.transliterate("щука")));
		assertEquals("shchuka", Transliterator.transliterate("щука"));
		ResourceReader reader = new ResourceReader();
		assertArrayEquals(new int[] {65538, 3}, reader.readIntArray("/data.bin"));
		assertArrayEquals(new short[] {1, 2}, reader.readShortArray("/data.bin"));
		assertArrayEquals(new byte[] {0, 1}, reader.readByteArray("/data.bin"));
		// Paths under 0:/ map to target/fs/0, as the downloads test checks.
		SiemensFile file = new SiemensFile("0:/t/a.txt"), folder = new SiemensFile("0:/t/");
		file.delete();
		java.io.OutputStream out = file.openOutputStream();
		out.write(104);
		out.close();
		// Writing at offset 1 places the second byte after the first, giving length 2.
		out = file.openOutputStreamAt(1);
		out.write(105);
		out.close();
		// The subfolder is made directly on disk, and the listing is expected to show it with a
		// trailing slash.
		new java.io.File("target/fs/0/t/d").mkdirs();
		assertEquals('h', file.openInputStream().read());
		assertEquals(2, file.length());
		assertTrue(folder.list(false).contains("d/") && folder.list(false).contains("a.txt"));
		file.delete();
		assertEquals("[d/]", folder.list(false).toString());
		// Height is expected to grow with an extra text line or with a title.
		TextItem one = new TextItem(null, "a", 99), two = new TextItem(null, "a\nb", 99), titled = new TextItem("t", "a", 99);
		assertTrue(one.getHeight() < two.getHeight() && one.getHeight() < titled.getHeight());
		assertEquals("t\na", titled.toString());
		assertTrue(BaseScreen.feedback.isAlive());
		// pulse is expected to leave the emulated DeviceControl lights field at 100.
		BaseScreen.feedback.pulse();
		assertEquals(100, DeviceControl.lights);
	}
}
