package unnamed;

/**
 * One piece of text of a content page body or of a post: its kind, its text, where it leads and
 * how it is drawn. The kinds a content page builds HTML from are 0 text, -1 nav link, -2 rule, 1
 * link, 2 image, 3 image link, 4 inline page, 5 download, -3 action, -4 action items, -5 action
 * item, 8 inner url; in a post 1 is a web address, 2 a topic and 3 a mention. Missing keys give 0,
 * "" and false.
 */
public final class TextSegment {
	/**
	 * Kind codes are stored unchecked; a code not in the class comment passes through unchanged.
	 */
	public int type=0;
	public String text="";
	public String link="";
	public String navTarget="";
	public String imageUrl="";
	public String color="";
	public String backgroundColor="";
	public boolean bold=false;
	public boolean block=false;

	/**
	 * A key that is absent leaves the field at its default, so an absent key never yields null.
	 */
	public TextSegment(JsonObject src) throws WrappedException{
		type=src.has("Type") ? src.getInt("Type") : 0;
		text=src.has("Text") ? src.getString("Text") : "";
		link=src.has("Link") ? src.getString("Link") : "";
		navTarget=src.has("Nav") ? src.getString("Nav") : "";
		imageUrl=src.has("ImageURL") ? src.getString("ImageURL") : "";
		color=src.has("Color") ? src.getString("Color") : "";
		backgroundColor=src.has("BackgroundColor") ? src.getString("BackgroundColor") : "";
		bold=src.has("Bold") ? src.getBoolean("Bold") : false;
		block=src.has("Block") ? src.getBoolean("Block") : false;

	}
}
