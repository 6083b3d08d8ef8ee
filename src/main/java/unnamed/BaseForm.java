/*
 * Screen whose rows are a plain vector of items under a title header. Select advances a choice
 * group to its next choice, and the open key submits, which here just returns to the screen given
 * at construction.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class BaseForm extends BaseScreen {
	public Vector items = new Vector();

	public BaseForm(Display display, Displayable returnTo, String title) {
		this.display = display;
		returnScreen = returnTo;
		header = new InfoItem(title);
	}

	public int getItemCount() { return items.size(); }

	public BaseItem getItem(int i) { return (BaseItem)items.elementAt(i); }

	/**
	 * Returns the first selectable index after from, or -1 if there is none; pass -1 to search
	 * from the start.
	 */
	public int findIndex(int from) {
		for (int i = from + 1; i < items.size(); i++) if (getItem(i).isSelectable()) return i;
		return -1;
	}

	public void onSelect() {
		if (getSelected() instanceof ChoiceGroup) {
			ChoiceGroup choice = (ChoiceGroup)getSelected();
			// ChoiceGroup.select reduces the index modulo its choice count, so repeated selects
			// cycle through the choices.
			choice.select(choice.selected + 1);
		}
	}

	public void showMenu() { submitChoice(); }

	public void submitChoice() { goBack(); }

	public String getOpenLabel() { return Labels.ok; }
}
