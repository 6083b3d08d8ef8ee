/*
 * Reads a UTF-8 tab-separated resource into one vector per column: a tab moves to the next column
 * and a newline goes back to the first.
 */
package unnamed;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

public final class TranslitFileLoader {
	public Vector[] load(String resource, int columns) {
		Vector[] data = new Vector[columns];
		for (int i = 0; i < columns; i++) data[i] = new Vector();
		try {
			Reader r = new InputStreamReader(getClass().getResourceAsStream(resource), "UTF-8");
			StringBuffer sb = new StringBuffer();
			// A field is stored only when a tab or newline ends it, so text after the last newline
			// is dropped; a line with more fields than columns throws into the catch below.
			for (int c, column = 0; (c = r.read()) >= 0;) {
				if (c != '\t' && c != '\n') sb.append((char)c);
				else {
					data[column].addElement(sb.toString());
					sb.setLength(0);
					column = c == '\t' ? column + 1 : 0;
				}
			}
			r.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
