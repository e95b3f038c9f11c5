package unnamed;

import java.util.ArrayList;

/**
 * A post as the post page shows it, and each reply or comment under it: the author (user, read
 * from the post's own keys, so never null), the text as segments, a line of info such as time and
 * source, the picture (null when none), the counts, and the post it forwards (null when none).
 * Missing strings give "", a missing segment list an empty one.
 */
public final class WeiboStatus {
	public User user;
	/**
	 * Raw list; the constructor adds only TextSegment items, in JSON order.
	 */
	public ArrayList segments=new ArrayList();
	public String info="";
	public Image image;
	public String commentCount="";
	public String forwardCount="";
	public WeiboStatus retweeted;

	/**
	 * The author: name, avatar and the action a tap on either opens (null when none).
	 */
	public static final class User {
		public String name="";
		public String avatarUrl="";
		public ActionItem action;

		User(JsonObject src) throws WrappedException{
			name=src.has("Name") ? src.getString("Name") : "";
			avatarUrl=src.has("Avatar") ? src.getString("Avatar") : "";
			action=src.has("ActionItem") ? new ActionItem(src.getObject("ActionItem")) : null;
		}
	}

	/**
	 * The picture of the post.
	 */
	public static final class Image {
		public String url="";

		Image(String url) {
			this.url=url;
		}
	}

	public WeiboStatus(JsonObject src) throws WrappedException{
		// The author is read from the post's own keys (Name, Avatar, ActionItem), not from a
		// nested object.
		user=new User(src);
		// A missing Segments key leaves the list empty. Joining the segments then gives "".
		if(src.has("Segments")) {
			JsonArrayWrapper arrayWrapper=src.getArray("Segments");
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				segments.add(new TextSegment(arrayWrapper.getObject(i)));
			}
		}
		info=src.has("Info") ? src.getString("Info") : "";
		// image is null only when Picture is missing. A present but empty Picture still gives an
		// Image whose url is "".
		image=src.has("Picture") ? new Image(src.getString("Picture")) : null;
		commentCount=src.has("CommentCount") ? src.getString("CommentCount") : "";
		forwardCount=src.has("ForwardCount") ? src.getString("ForwardCount") : "";
		// The forwarded post is parsed recursively by the same rules.
		retweeted=src.has("Retweet") ? new WeiboStatus(src.getObject("Retweet")) : null;
	}
}
