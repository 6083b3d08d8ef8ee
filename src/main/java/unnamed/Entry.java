package unnamed;

/**
 * Feed entry stored as a single display string, from: subject then the body on a new line; the
 * type argument is ignored.
 */
public final class Entry {
	private String text;

	public Entry(int type, String from, String subject, String body) {
		text = from + (subject == null ? "" : ": " + subject) + (body == null ? "" : "\n" + body);
	}

	/**
	 * Compares the text with any object's toString; Feed.take relies on this to skip items already
	 * seen.
	 */
	public boolean equals(Object o) { return o != null && text.equals(o.toString()); }

	public String toString() { return text; }
}
