/*
 * Replaces substrings using a pair table loaded from /translit.txt, left to right for
 * transliterate and right to left for reverseTransliterate. getInstance must run first since it
 * loads the tables the static methods read. Pairs apply in file order, each over the result of the
 * one before.
 */
package unnamed;

import java.util.Vector;

public final class Transliterator 
{
	public static Vector[] tables;

	private static Transliterator instance;

	
	public static Transliterator getInstance()
	{
		if (instance == null)
		{
			instance = new Transliterator();
			loadTables();
		}
		return instance;
	}
	
	public static String transliterate(String s)
	{
		// An empty table returns the input unchanged, including null.
		if (tables[0].size() < 1) return s;
		if (s == null) return null;

		for (int i = 0; i < tables[0].size(); i++)
			s = StringUtil.replace(s, (String)tables[0].elementAt(i), (String)tables[1].elementAt(i));

		return s;
	}

	public static String reverseTransliterate(String s)
	{
		if (tables[0].size() < 1) return s;
		if (s == null) return null;

		for (int i = 0; i < tables[0].size(); i++)
			s = StringUtil.replace(s, (String)tables[1].elementAt(i), (String)tables[0].elementAt(i));

		return s;
	}


	private static void loadTables()
	{
		tables = new Vector[2];
		tables[0] = new Vector();
		tables[1] = new Vector();

		Vector[] data = new TranslitFileLoader().load("/translit.txt", 2);

		// Copies the loader's two columns row by row into the pair tables.
		for (int i = 0; i < data[0].size(); i++)
		{
			tables[0].addElement(data[0].elementAt(i));
			tables[1].addElement(data[1].elementAt(i));
		}
	}

}
