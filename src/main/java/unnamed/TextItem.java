/*
 * ListEntry subclass whose title is set to the given text at construction.
 */
package unnamed;

public final class TextItem extends ListEntry {

	private static final long serialVersionUID = -2381610036765268920L;

	TextItem(String text) {
		super();
		this.title = text;
	}
}
