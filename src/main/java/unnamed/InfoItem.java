/*
 * Header text kept as a vector of parts joined in order, skipping nulls. MainScreen uses slot 0
 * for a status prefix, so the parts "Timeout " and "News" show as Timeout News.
 */
package unnamed;

import java.util.Vector;

public final class InfoItem extends Vector {
	public boolean bold;

	public InfoItem(String text) { this(2, text, null, false); }

	public InfoItem(int size, Object first, Object second, boolean bold) {
		super(size);
		addElement(first);
		addElement(second);
		this.bold = bold;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < size(); i++) if (elementAt(i) != null) sb.append(elementAt(i));
		return sb.toString();
	}
}
