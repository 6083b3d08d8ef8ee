/*
 * Shows a feed's URL, its title with ",ask" appended when the feed is pending, and a four-option
 * choice that starts on the first option. submitChoice turns a non-zero choice into a request
 * string for the feed URL and sends it through the main screen, then leaves the form.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/** Форма для подписки */
public final class SubscribeForm extends BaseForm {
	
	private Display display;
	public String feedUrl;
	private ChoiceGroup choice;
	
	public SubscribeForm(final Display display, final Displayable returnTo, final Feed feed) {
		super(display, returnTo, Strings.SUBSCRIBE_TITLE);
		this.display=display;
		feedUrl = feed.url;
		
		items.addElement(new TextItem(null, feedUrl, getWidth()));
		final StringBuffer sb = new StringBuffer().append(feed.title).append(feed.pending?",ask":"");
		items.addElement(new TextItem(null, sb.toString(), getWidth()));
		items.addElement(new Spacer(10));
		
		choice=new ChoiceGroup(display, Strings.CHOICE_LABEL);
		choice.add(Strings.OPTION_KEEP);
		choice.add(Strings.OPTION_SUBSCRIBE);
		choice.add(Strings.OPTION_SUBSCRIBED);
		choice.add(Strings.OPTION_UNSUBSCRIBED);
		choice.select(0);
		items.addElement(choice);
		
		setCursor(findIndex(-1));
		show(display);
		this.returnScreen=returnTo;
	}
	
	public final void submitChoice() {
		final int i = choice.selected;
		// Choice 0 keeps the current state and sends nothing; 1 to 3 map to the strings below in
		// the order the options were added.
		if(i>0) {
			String value=null;
			switch(i) {
				case 1:
					value="subscribe";
					break;
				case 2:
					value="subscribed";
					break;
				case 3:
					value="unsubscribed";
					break;
			}
			if(value!=null) {
				Application.getInstance().mainScreen.request(feedUrl, value, null, false);
			}
		}
		goBack();
	}
	
	/**
	 * Goes to the main screen rather than returnScreen, and does nothing while display is null.
	 */
	public final void goBack() {
		if(display!=null) display.setCurrent(Application.getInstance().mainScreen);
	}
}
