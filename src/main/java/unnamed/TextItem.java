/*
 * Displays an optional bold title above word-wrapped text. Wrapping waits for the first getHeight
 * call with a positive width; until then the height is one text line, or the title height when
 * titled, and paint draws nothing.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextItem extends BaseItem
{
	private Vector lines = null;
	public String text;
	private String title;

	public boolean selectable;

	private Font textFont;
	private int lineHeight;
	private Font titleFont;
	private int titleHeight;

	private boolean laidOut;
	private int height = 0;
	private int width;


	public TextItem(String title, String text, int width)
	{
		super(null);

		this.text = text;
		this.title = title;

		textFont = FontUtil.getFont(false, FontUtil.defaultSize);
		lineHeight = textFont.getHeight();
		height = lineHeight;

		this.width = width;

		if (title != null)
		{
			titleFont = FontUtil.getFont(true, FontUtil.defaultSize);
			titleHeight = titleFont.getHeight();
			height = titleHeight;
		}
	}

	public final String toString()
	{
		if (title == null)
			return text;

		return title + "\n" + text;
	}

	public final int getHeight()
	{
		if (lines == null)
		{
			if (width <= 0) return height;
			// Wraps 10 pixels narrower than the width, leaving margin around the x offset of 2
			// used when drawing.
			lines = StringUtil.wrapText(text, width - 10, textFont);
			// Three lines of 12 pixels give 38; a title adds its height plus 2.
			height = lineHeight * lines.size() + 2;

			if (title != null) height += titleHeight + 2;

			laidOut = true;
		}

		return height;
	}

	public final void paint(Graphics g, int y, boolean selected)
	{
		if (!laidOut) return;

		// The y argument is ignored; drawing always starts at y 0 of the given Graphics, with
		// anchor 20 meaning TOP | LEFT.
		y = 0; 

		if (title != null)
		{
			g.setFont(titleFont);
			g.drawString(title, 2, y, 20);
			y = titleHeight;
		}

		g.setFont(textFont);

		for (int i = 0; i < lines.size(); i++, y += lineHeight)
		{
			String line = (String)lines.elementAt(i);
			g.drawString(line, 2, y, 20);
		}
	}

	public final boolean isSelectable()
	{
		return selectable;
	}

}
