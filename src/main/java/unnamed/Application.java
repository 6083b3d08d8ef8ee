/*
 * MIDlet entry point that stores itself in a static field for global lookup, builds the main
 * screen once when first started, and saves the feeds when destroyed.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class Application extends MIDlet {
	private static Application instance;
	public MainScreen mainScreen;

	public Application() { instance = this; }

	public static Application getInstance() { return instance; }

	protected void startApp() {
		// startApp also runs when resuming after a pause, so this guard keeps the existing screen
		// and its state.
		if (mainScreen != null) return;
		mainScreen = new MainScreen(Display.getDisplay(this));
		BaseScreen.feedback.start();
	}

	protected void pauseApp() {}

	protected void destroyApp(boolean unconditional) { mainScreen.persist(); }
}
