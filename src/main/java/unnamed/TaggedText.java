/*
 * Value holder that pairs a text string with a checked flag; both fields are public and mutable.
 */
package unnamed;

public final class TaggedText {

	public String text = "";

	public boolean checked = false;

	public TaggedText(String text,boolean canedit,boolean checked) {
		super();
		this.text = text;
		this.checked = checked;
	}
	
}
