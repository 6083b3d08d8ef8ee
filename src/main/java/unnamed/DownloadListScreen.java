/*
 * Lists the download manager's downloads and lets the user open, delete, inspect or clear them
 * through a menu or keys. The screen holds the manager's own vector rather than a copy, so
 * removals here change the manager's list, and this screen locks that vector while editing it.
 * Menu commands are rebuilt each time the menu opens, so delete, clear and info appear only when
 * the list has items.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class DownloadListScreen extends BaseScreen implements CommandListener
{
	private Vector items = new Vector();

	public Command resetCommand = new Command(Labels.reset, Command.BACK, 99);
	public Command deleteCommand = new Command(Labels.delete, Command.ITEM, 10);
	public Command clearCommand = new Command(Labels.clearFinished, Command.ITEM, 11);
	public Command infoCommand = new Command(Labels.info, Command.ITEM, 12);

	public DownloadListScreen(Display display)
	{
		super(display);
		buildCommands();
		super.header = new InfoItem(2, null, Labels.downloads, false);
		// buildCommands above ran while items was still the empty initial vector, so at
		// construction only reset is added.
		items = DownloadManager.getInstance().downloads;
	}

	public final void showNotify()
	{
		super.showNotify();
	}

	private void buildCommands()
	{
		// Emptied first so each rebuild reflects the current item count instead of piling up
		// commands.
		super.screenItems.removeAllElements();
		addCommand(resetCommand);

		if (getItemCount() > 0)
		{
			addCommand(deleteCommand);
			addCommand(clearCommand);
			addCommand(infoCommand);
		}
	}

	public final int getItemCount()
	{
		return items.size();
	}

	public final BaseItem getItem(int index)
	{
		return (BaseItem)items.elementAt(index);
	}

	public final void onSelect()
	{
		DownloadItem di = (DownloadItem)getSelected();
		if (di == null) return;
		// Items that are not openable ignore the select.
		if (!di.isOpenable()) return;
		new DownloadOpener(super.display, this, di);
	}

	public final void removeSelected()
	{
		if (getItemCount() > 0)
		{
			synchronized (items)
			{
				// The cursor indexes the shared vector directly; the item is cancelled before its
				// slot is removed.
				DownloadItem di = (DownloadItem)items.elementAt(super.cursor);
				di.cancel();
				items.removeElementAt(super.cursor);
			}
		}
	}

	public final void commandAction(Command c, Displayable d)
	{
		if (c == clearCommand)
		{
			synchronized (items)
			{
				// i advances only when nothing was removed, because removal shifts the next
				// element into slot i; finished items at 0 and 1 are both removed while i stays 0.
				for (int i = 0; i < items.size(); )
				{
					DownloadItem di = (DownloadItem)items.elementAt(i);
					if (di.isFinished())
						items.removeElementAt(i);
					else
						i++;
				}
			}
			// The main screen's status is cleared once the list is empty.
			if (getItemCount() < 1) Application.getInstance().mainScreen.setStatus(null);
			refresh();
		}
		if (c == deleteCommand) removeSelected();
		if (c == resetCommand) resetAndExit();
		if (c == infoCommand) showInfo();
	}

	private void resetAndExit()
	{
		DownloadManager.getInstance().reset();
		goBack();
	}

	public final void keyPressed(int k)
	{
		// '#' shows the details of the selected download
		if (k == KEY_POUND)
		{
			showInfo();
			return;
		}

		super.keyPressed(k);
	}

	public final void showMenu()
	{
		buildCommands();
		new CommandMenu(super.display, super.returnScreen, this, Labels.menu, null, super.screenItems);
	}

	private void showInfo()
	{
		if (getItemCount() > 0)
		{
			DownloadItem item = (DownloadItem)getSelected();
			StringBuffer sb = new StringBuffer();

			sb.append(item.name).append("\n");
			sb.append(item.location).append("\n");
			sb.append(item.size).append(" bytes");

			// description must be non-null here; an empty one adds no line.
			if (!item.description.equals(""))
			{
				sb.append("\n").append(item.description);
			}

			// A zero time is treated as unset and its line is skipped.
			if (item.isStarted() && item.startTime != 0)
			{
				sb.append("\nStarted: ").append(DateUtil.format(item.startTime));
			}

			if (item.isFinished() && item.finishTime != 0)
			{
				sb.append("\nFinished: ").append(DateUtil.format(item.finishTime));
			}

			if (item.error != null)
			{
				sb.append("\nError: ").append(item.error);
			}

			BaseScreen.showMessage(1, null, sb.toString());
		}
	}

}
