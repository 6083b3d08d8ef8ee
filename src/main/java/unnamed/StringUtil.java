/*
 * Text helpers: literal substring replacement, and greedy word wrapping to a pixel width with a
 * given font.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class StringUtil {
	public static String replace(String s, String from, String to) {
		StringBuffer sb = new StringBuffer();
		int p = 0;
		// The search resumes after each replaced match, so replacing aa with a in aaaa gives aa,
		// not a.
		for (int i; (i = s.indexOf(from, p)) >= 0; p = i + from.length()) sb.append(s.substring(p, i)).append(to);
		return sb.append(s.substring(p)).toString();
	}

	public static Vector wrapText(String text, int width, Font font) {
		Vector lines = new Vector();
		int start = 0, space = -1;
		// Runs one character past the end as a virtual newline, so the last line is emitted.
		for (int i = 0; i <= text.length(); i++) {
			char c = i < text.length() ? text.charAt(i) : '\n';
			if (c != ' ' && c != '\n') continue;
			// At each space or newline, if the text since start is too wide and an earlier break
			// exists, the line ends at that break; a single word wider than width stays alone on
			// its line.
			if (space > start && font.stringWidth(text.substring(start, i)) > width) {
				lines.addElement(text.substring(start, space));
				start = space + 1;
			}
			space = i;
			// A newline always ends a line, even one that fits, so empty lines are kept.
			if (c == '\n') {
				lines.addElement(text.substring(start, i));
				start = i + 1;
			}
		}
		return lines;
	}
}
