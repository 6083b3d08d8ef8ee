package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Form titled Details that holds one text item wrapped to the screen width, shown at once; back
 * returns to returnTo.
 */
public final class DetailsForm extends BaseForm {
	public DetailsForm(Display display, Displayable returnTo, String text) {
		super(display, returnTo, Labels.details);
		items.addElement(new TextItem(null, text, getWidth()));
		show(display);
	}
}
