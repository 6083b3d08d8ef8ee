package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;

/**
 * Base for screens whose rows are entries. Each entry's text is wrapped once into a selectable
 * text item and cached, and the shared back, details and delete commands map to goBack, onSelect
 * and removeSelected.
 */
public abstract class ListScreen extends BaseScreen implements CommandListener {
	public Vector cache = new Vector();
	public Command exitCommand = new Command(Strings.BACK_LABEL, Command.BACK, 99);
	public Command detailsCommand = new Command(Labels.details, Command.ITEM, 7);
	public Command deleteCommand = new Command(Labels.delete, Command.ITEM, 8);

	public abstract Entry getEntry(int i);

	/**
	 * Dropping the cache makes every row be rebuilt on next access.
	 */
	public void load() { cache = new Vector(); }

	public void refreshItems() {
		// Only entries past the end of the cache are built, so appended entries appear, while
		// changed or removed ones keep their old rows until load.
		for (int i = cache.size(); i < getItemCount(); i++) {
			TextItem item = new TextItem(null, getEntry(i).toString(), getWidth());
			item.selectable = true;
			cache.addElement(item);
		}
	}

	public BaseItem getItem(int i) {
		refreshItems();
		return (BaseItem)cache.elementAt(i);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == exitCommand) goBack();
		if (c == detailsCommand) onSelect();
		if (c == deleteCommand) removeSelected();
	}
}
