package unnamed;

/**
 * The post a row of a person's post list forwards: its author's name, text, picture and counts.
 * Missing keys give "".
 */
public final class RetweetInfo {
	public String name="";
	public String content="";
	public String pictureUrl="";
	public String commentCount="";
	public String forwardCount="";

	public RetweetInfo(JsonObject src) throws WrappedException{
		name=src.has("Name") ? src.getString("Name") : "";
		content=src.has("Content") ? src.getString("Content") : "";
		// This is the value the picture click passes as "SourceID". It is "" when there is no
		// Picture key.
		pictureUrl=src.has("Picture") ? src.getString("Picture") : "";
		// The counts stay strings as sent, so no number parsing happens here.
		commentCount=src.has("CommentCount") ? src.getString("CommentCount") : "";
		forwardCount=src.has("ForwardCount") ? src.getString("ForwardCount") : "";
	}
}
