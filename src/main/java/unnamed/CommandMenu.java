package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Pop-up list of another screen's commands that shows itself as soon as it is constructed.
 * Choosing an entry, with select or the open key, passes the command to the listener.
 */
public final class CommandMenu extends BaseScreen {
	private CommandListener listener;
	private Vector commands;

	public CommandMenu(Display display, Displayable returnTo, CommandListener listener, String title, Object icon, Vector commands) {
		returnScreen = returnTo;
		this.listener = listener;
		this.commands = commands;
		header = new InfoItem(title);
		show(display);
	}

	public int getItemCount() { return commands.size(); }

	public BaseItem getItem(int i) { return (BaseItem)commands.elementAt(i); }

	public void onSelect() {
		// Switches back to the listener before the callback, so an action that opens a new screen
		// is not overridden by this menu going away.
		display.setCurrent((Displayable)listener);
		listener.commandAction((Command)getSelected(), (Displayable)listener);
	}

	public void showMenu() { onSelect(); }

	public String getOpenLabel() { return Labels.ok; }
}
