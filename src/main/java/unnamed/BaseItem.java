/*
 * One-line list row drawn as its label text; subclasses change its height, painting, text or
 * whether it can be selected.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class BaseItem {
	public String label;

	public BaseItem(String label) { this.label = label; }

	public int getHeight() { return FontUtil.lineHeight(); }

	/**
	 * Anchor 20 is TOP|LEFT; the text sits 2 px in and 1 px below the top of the row.
	 */
	public void paint(Graphics g, int y, boolean selected) { g.drawString(toString(), 2, y + 1, 20); }

	public boolean isSelectable() { return true; }

	public String toString() { return label; }
}
