/*
 * Lists the subscribed feeds from the main screen's subscriptions and opens the selected one in an
 * EntryScreen. Key 0 jumps to the next feed after the selection that has new entries, and key 3
 * goes back. Going back persists the main screen before switching screens. Removing a feed resets
 * it and drops it from this list.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/** Подписка */
public final class SubscriptionList extends BaseScreen implements CommandListener {

	public Vector items = null;
	public Application context = Application.getInstance();
	private Command backCommand = new Command(Strings.BACK_LABEL, Command.BACK, 99), 
					openCommand = new Command(Strings.OPEN_LABEL, Command.SCREEN, 1);
	
	/** Инициализация */
	public SubscriptionList(final Display display, final Displayable returnScreen, final Feed selected) {
		super();
		items = new Vector();
		// Copies only feeds whose isSubscribed is true into a new Vector, so later changes to
		// subscriptions do not show here.
		for(final Enumeration e = context.mainScreen.subscriptions.elements(); e.hasMoreElements();) {
			final Feed t;
			if((t=(Feed)e.nextElement()).isSubscribed()) items.addElement(t);
		}
		// With no subscribed feeds the constructor returns before header, commands and show, so
		// the screen is not displayed and returnScreen stays unset.
		if(getItemCount()==0) return;
		final InfoItem header=new InfoItem(2, String.valueOf(getItemCount()), " ", false);
		header.addElement(Strings.ITEMS_LABEL);
		this.header=header;
		initCommands();
		// indexOf gives -1 when the selected feed is not in this list; any exception from
		// setCursor is ignored.
		try {	setCursor(items.indexOf(selected));	} catch(Exception e) {}
		show(display);
		this.returnScreen=returnScreen;
	}

	
	/**	Стандартные действия */
	private void initCommands() {
		screenItems.removeAllElements();
		addCommand(openCommand);
		addCommand(backCommand);
	}
	
	
	/** Активация выбранного элемента */
	public final void activateSelected() {
		openSelectedItem();
	}
	
	
	/** Число элементов */
	public final int getItemCount() { return items.size(); }
	
	/** Получить */
	public final Feed getItem(final int i) { return (Feed)items.elementAt(i); }
	
	/** Открыть */
	public final void openSelectedItem() {
		final Feed subscription = (Feed)getSelected();
		EntryScreen screen = new EntryScreen(subscription, display);
		// Set after construction so the entry screen returns to the main screen, not to this list.
		screen.returnScreen = context.mainScreen;
	}

	public final void commandAction(final Command c, final Displayable s) {
		if(c==backCommand) goBack();
		if(c==openCommand) openSelectedItem();
	}
	
	
	/** Обработчик клавиш */
	public final void keyPressed(final int code) {
		scrollOffset=0;
		feedback.pulse();
		if(code==Canvas.KEY_NUM3) {
			goBack();
			return;
		}
		if(code==Canvas.KEY_NUM0) {
			if(getItemCount()<1) return;
			Feed selected = (Feed)getSelected();
			Enumeration e = items.elements();
			// переход к следующему после выбранного элементу с новыми записями
			int i=0;
			// Walks the list cyclically, wrapping to the start. i becomes 1 once the selected feed
			// is passed, and the first later feed with new entries is chosen. With feeds A, B, C,
			// B selected and only A having new entries, the walk goes A, B, C, A and picks A.
			while(i<2) {
				if(!e.hasMoreElements()) e = items.elements();
				final Feed t = (Feed)e.nextElement();
				if((i==1) && t.getNewCount()>0) {
					selectItem(t);
					refresh();
					return;
				}
				// Counted after the new-entry test, so the selected feed itself is picked when it
				// is reached again and is the only one with new entries.
				if(t==selected) ++i;
			}
			return;
		}
		super.keyPressed(code);
	}
	
	private void selectItem(final Feed item) {
		final int i = items.indexOf(item);
		if(i>=0) setCursor(i);
	}
	
	
	/** При выборе */
	public final void onSelect() {
		openSelectedItem();
	}
	
	/** Удалить выбранное */
	public final void removeSelected() {
		// Only this list's element at the cursor is removed; the feed is reset but not taken out
		// of the main screen's subscriptions here.
		Feed target = (Feed)getSelected();
		target.reset();
		items.removeElementAt(cursor);
		getLabels().setElementAt(String.valueOf(getItemCount()), 0);
	}
	
	/** Сохранить и вернуться */
	public final void goBack() {
		// Runs on every exit through goBack, whether by the back command or key 3.
		context.mainScreen.persist();
		display.setCurrent(returnScreen);
	}
	
	public final String getOpenLabel() { return Strings.OPEN_LABEL; }
	public final String getBackLabel() { return Strings.BACK_LABEL; }
}
