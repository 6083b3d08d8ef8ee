/*
 * Full-screen canvas that is the base of every list-like screen here. Subclasses supply items by
 * index, and this class handles key dispatch, cursor movement with wrapping, scrolling inside
 * items taller than the view, the header and footer bars, and a progress bar shared by all
 * screens. Commands are kept in screenItems, sorted by priority, for the pop-up menu. The static
 * helpers open a message form or update the progress on whatever canvas is current.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen extends Canvas {
	public static BacklightKeeper feedback = new BacklightKeeper();
	/**
	 * Shared by all screens: showProgress sets these, and any screen's paint draws them while the
	 * progress timer runs.
	 */
	private static int progress, progressMax;
	private static String progressLabel;
	public Display display;
	public Displayable returnScreen;
	public InfoItem header;
	public Vector screenItems = new Vector();
	/**
	 * cursor indexes the selected item; scrollOffset is how many pixels the view has scrolled down
	 * within that item.
	 */
	public int cursor, scrollOffset;
	public boolean wrapAround = true;
	/**
	 * Content offset, in pixels, of the top of the item area; paint adjusts it to keep the
	 * selection visible.
	 */
	private int top;

	public BaseScreen() { setFullScreenMode(true); }

	public BaseScreen(Display display) {
		this();
		this.display = display;
		// Records the screen shown before this one, so goBack returns to it.
		returnScreen = display.getCurrent();
	}

	public abstract int getItemCount();

	public abstract BaseItem getItem(int i);

	public void addCommand(Command c) {
		// Inserts after every command of equal or lower priority, so the list stays ascending and
		// commands with the same priority keep their order: adding priorities 1, 2, 99 and then 7
		// gives 1, 2, 7, 99.
		int i = 0;
		while (i < screenItems.size() && ((Command)screenItems.elementAt(i)).priority <= c.priority) i++;
		screenItems.insertElementAt(c, i);
	}

	public InfoItem getLabels() { return header; }

	public BaseItem getSelected() {
		// Pulls back a cursor left past the end after items were removed; on an empty list
		// setCursor rejects -1 and null is returned.
		setCursor(Math.min(cursor, getItemCount() - 1));
		return getItemCount() > 0 ? getItem(cursor) : null;
	}

	public void setCursor(int i) { if (i >= 0 && i < getItemCount()) cursor = i; }

	public void show(Display display) {
		this.display = display;
		refresh();
		display.setCurrent(this);
	}

	public void refresh() {
		updateTitle();
		repaint();
	}

	public void updateTitle() {}

	public void onSelect() {}

	public void removeSelected() {}

	public void handleKey(int code) {}

	public void goBack() { display.setCurrent(returnScreen); }

	public void showMenu() { new CommandMenu(display, this, (CommandListener)this, Labels.menu, null, screenItems); }

	public String getOpenLabel() { return Labels.menu; }

	public String getBackLabel() { return Strings.BACK_LABEL; }

	public void keyPressed(int code) {
		int line = FontUtil.lineHeight();
		// Up first scrolls back through a tall item and moves the cursor only once scrollOffset is
		// 0. Down scrolls by one line while the rest of the item is taller than the view (screen
		// minus two lines), then moves.
		if (code == -6) showMenu();
		else if (code == -7) goBack();
		else if (code == -5) onSelect();
		else if (code == -8) removeSelected();
		else if (code == -1 && scrollOffset > 0) scrollOffset = Math.max(0, scrollOffset - line);
		else if (code == -2 && getSelected() != null && getSelected().getHeight() - scrollOffset > getHeight() - 2 * line) scrollOffset += line;
		else if ((code == -1 || code == -2) && getItemCount() > 0) move(code == -1 ? -1 : 1);
		else handleKey(code);
		// Repaints after every key, even an unhandled one, so title changes show.
		refresh();
	}

	// the next selectable item in direction d
	private void move(int d) {
		int n = getItemCount(), i = cursor;
		// Stops on a selectable item or after wrapping back to the cursor, so a list with nothing
		// selectable leaves the cursor where it is.
		do {
			i += d;
			// With wrapping, going up from 0 in 5 items gives (-1 + 5) % 5 = 4; without it, the
			// range check stops at either end and leaves the cursor unchanged.
			if (wrapAround) i = (i + n) % n;
			if (i < 0 || i >= n) return;
		} while (!getItem(i).isSelectable() && i != cursor);
		cursor = i;
		// A newly selected item starts scrolled to its top.
		scrollOffset = 0;
	}

	protected void paint(Graphics g) {
		// view is the item area between the header and footer bars, which are one line high each.
		int w = getWidth(), h = getHeight(), line = FontUtil.lineHeight(), view = h - 2 * line, y = 0;
		BaseItem selected = getSelected();
		g.setColor(0xffffff);
		g.fillRect(0, 0, w, h);
		// Summing the heights of the items above gives y, the top of the cursor's item in content
		// coordinates.
		for (int i = 0; i < cursor; i++) y += getItem(i).getHeight();
		// keep the visible part of the cursor's item in view
		if (selected != null) {
			if (y + scrollOffset < top) top = y + scrollOffset;
			int end = y + Math.min(selected.getHeight(), scrollOffset + view);
			// Example: view 100, cursor item at y 200 with height 40, scrollOffset 0: end = 240,
			// so top becomes 140 and the item's bottom meets the bottom of the view.
			if (end > top + view) top = end - view;
		}
		// Items start one line down, below the header, shifted up by top; the loop stops once a
		// row begins below the screen.
		y = line - top;
		for (int i = 0; i < getItemCount() && y < h; i++) {
			int height = getItem(i).getHeight();
			// Translating lets each item paint at its own origin; the translation is undone after
			// each item.
			g.translate(0, y);
			g.setColor(0xc0d8ff);
			if (i == cursor) g.fillRect(0, 0, w, height);
			g.setColor(0);
			g.setFont(FontUtil.getFont(false, FontUtil.defaultSize));
			getItem(i).paint(g, 0, i == cursor);
			g.translate(0, -y);
			y += height;
		}
		// The bars are drawn after the items, so they cover rows scrolled under them.
		g.setColor(0x204080);
		g.fillRect(0, 0, w, line);
		g.fillRect(0, h - line, w, line);
		if (progressMax > 0 && ProgressTimer.getInstance().running) {
			// The bar width is proportional and sits just above the footer: progress 3 of 10 on a
			// 240 px screen gives 72 px. Anchor 17 centers the label.
			g.fillRect(0, h - 2 * line, w * progress / progressMax, line);
			g.setColor(0x808080);
			g.drawString(progressLabel + " s", w / 2, h - 2 * line + 1, 17);
		}
		g.setColor(0xffffff);
		g.setFont(FontUtil.getFont(header.bold, FontUtil.defaultSize));
		g.drawString(header.toString(), 2, 1, 20);
		g.setFont(FontUtil.getFont(false, FontUtil.defaultSize));
		g.drawString(getOpenLabel(), 2, h - line + 1, 20);
		// Anchor 24 is TOP|RIGHT, which right-aligns the back label 2 px from the edge.
		g.drawString(getBackLabel(), w - 2, h - line + 1, 24);
	}

	public static void showMessage(int type, String title, String text) {
		Display display = Display.getDisplay(Application.getInstance());
		// type and title are not used; the text opens in a details form over the current screen
		// and returns to it.
		new DetailsForm(display, display.getCurrent(), text);
	}

	public static void showProgress(int value, int max, String label) {
		// The values stay set for all screens until the next call. The current displayable is then
		// cast to Canvas and repainted, so a canvas must be showing.
		progress = value;
		progressMax = max;
		progressLabel = label;
		((Canvas)Display.getDisplay(Application.getInstance()).getCurrent()).repaint();
	}
}
