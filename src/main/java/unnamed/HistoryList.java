/*
 * Lists entries from the shared HistoryStore and lets the user view an entry's text in a details
 * form. It can also toggle whether the store is enabled, or trim entries from the head of the list
 * up to the cursor. The item count and the entries are read straight from the store, so the list
 * never keeps its own copy. The title shows the count and whether history is disabled.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/** Листинг истории */
public final class HistoryList extends ListScreen {
	
	public HistoryStore store;
	private Command viewCommand, toggleCommand, clearCommand;

	
	/** Конструктор */
	public HistoryList(final Display display, final Displayable returnScreen) {
		super();
		viewCommand=new Command(Strings.VIEW_LABEL, Command.SCREEN, 5);
		toggleCommand=new Command(Strings.TOGGLE_LABEL, Command.SCREEN, 6);
		clearCommand=new Command(Strings.CLEAR_LABEL, Command.SCREEN, 10);
		wrapAround=false;
		store=HistoryStore.getInstance();
		rebuildCommands();
		load();
		refreshItems();
		header=new InfoItem(Strings.HISTORY_TITLE);
		show(display);
		this.returnScreen=returnScreen;
	}
	
	
	/**	Стандартные действия */
	public final void rebuildCommands() {
		screenItems.removeAllElements();
		addCommand(exitCommand);
		addCommand(viewCommand);
		// Details appears only in advanced mode, and delete appears only in advanced mode while
		// the config is not locked.
		if(Config.getInstance().showAdvanced) {
			addCommand(detailsCommand);
			if(!Config.isLocked()) addCommand(deleteCommand);
		}
		addCommand(toggleCommand);
		addCommand(clearCommand);
	}
	
	
	/** Заголовок */
	public final void updateTitle() {
		final StringBuffer sb = new StringBuffer(" (").append(getItemCount()).append(")");
		if(!store.enabled) sb.append(" - Disabled");
		// Replaces the second label: for example, 7 entries with the store disabled gives " (7) -
		// Disabled".
		getLabels().setElementAt(sb.toString(), 1);
	}
	
	
	/** Число элементов */
	public final int getItemCount() { return store.getCount(); }
	
	
	/** Получить */
	public final Entry getEntry(final int i) {
		// This fallback is returned when store.get throws, such as for an index out of range.
		Entry item = new Entry(1, "local", null, null);
		try {
			item=store.get(i);
		} catch (Exception e) {}
		return item;
	}
	
	
	/** Детали */
	public final void onSelect() {
		final Entry target = getEntry(cursor);
		// Empty text is shown if toString throws.
		String info = "";
		try {
			info = target.toString();
		} catch(Exception e) {}
		new DetailsForm(display, this, info);
	}
	
	
	/** Обработчик команд */
	public final void commandAction(final Command command, final Displayable screen) {
		super.commandAction(command, screen);
		// View and toggle run whatever the entry is; clear runs only when the store returns a
		// non-null entry at the cursor.
		final Entry target = getEntry(cursor);
		if(command==viewCommand) onSelect();
		if(command==toggleCommand) {
			store.enabled = !store.enabled;
			refresh();
		}
		if(target==null) return;
		if(command==clearCommand) clearEntries();
	}
	
	private void clearEntries() {
		try {
			// Clears from the head up to and including the cursor. With the cursor on the last
			// entry, everything goes at once; otherwise cursor+1 entries are removed from index 0,
			// so cursor 2 removes the first three.
			if(cursor+1==store.getCount()) {
				store.items.removeAllElements();
			} else {
				for(int i=0; i<cursor+1; ++i) store.items.removeElementAt(0);
			}
			cache = new Vector();
		} catch(Exception e) {}
		// Runs even when removal throws midway, so the screen reflects whatever entries remain.
		refreshItems();
		refresh();
	}
	
	
	/** Очистить */
	public final void removeSelected() {
		clearEntries();
	}
	
	
	/** Клавиша 0 очищает */
	public final void handleKey(final int code) {
		// Key 0 clears like the clear command, but without its null-entry check.
		if(code==Canvas.KEY_NUM0) clearEntries();
	}
	
	
	public final void goBack() {
		super.goBack();
	}
	
}
