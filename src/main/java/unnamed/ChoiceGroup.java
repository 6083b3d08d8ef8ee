/*
 * Item that cycles through a list of string choices and shows itself as label: choice.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Display;

public final class ChoiceGroup extends BaseItem {
	private Vector choices = new Vector();
	public int selected;

	public ChoiceGroup(Display display, String label) { super(label); }

	public void add(String choice) { choices.addElement(choice); }

	/**
	 * Wraps modulo the choice count, so selecting past the last choice returns to 0; needs at
	 * least one choice.
	 */
	public void select(int i) { selected = i % choices.size(); }

	public String toString() { return label + ": " + choices.elementAt(selected); }
}
