/*
 * Grid item that carries only a title, set at construction.
 */
package unnamed;

public final class TitleItem extends GridItem {
	private static final long serialVersionUID = -7839830289773029825L;
	
	TitleItem(String title) {
		this.title = title;
	}
}
