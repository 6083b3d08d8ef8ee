/*
 * Menu entry with a priority that BaseScreen.addCommand uses to order menus; the type argument is
 * not stored.
 */
package unnamed;

public final class Command extends BaseItem {
	public static final int SCREEN = 1, BACK = 2, ITEM = 8;
	public int priority;

	public Command(String label, int type, int priority) {
		super(label);
		this.priority = priority;
	}
}
