package unnamed;

/**
 * Blank row of fixed pixel height that cursor movement always skips.
 */
public final class Spacer extends BaseItem {
	private int height;

	public Spacer(int height) {
		super("");
		this.height = height;
	}

	public int getHeight() { return height; }

	public boolean isSelectable() { return false; }
}
