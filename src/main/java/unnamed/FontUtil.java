package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Single font choice for the app: the system face at one shared size, with rows as tall as the
 * font plus 2 px.
 */
public final class FontUtil {
	public static int defaultSize = Font.SIZE_SMALL;

	public static Font getFont(boolean bold, int size) {
		return Font.getFont(Font.FACE_SYSTEM, bold ? Font.STYLE_BOLD : Font.STYLE_PLAIN, size);
	}

	public static int lineHeight() { return getFont(false, defaultSize).getHeight() + 2; }
}
