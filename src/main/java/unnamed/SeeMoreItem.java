package unnamed;

/**
 * The trailing "see more" row of a paged list; it only carries its text.
 */
public final class SeeMoreItem {
	public String text;

	public SeeMoreItem(String text) {
		// The text is kept as given, with no default for null.
		this.text = text;
	}
}
