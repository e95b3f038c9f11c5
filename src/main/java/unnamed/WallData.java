package unnamed;

import java.io.Serializable;

/**
 * What a row of a wall module shows: a post with an optional retweet (type 1), a forum post
 * (type 2), goods (type 3, drawn from the item's own image, title and summary) or, for any other
 * type, the item's image and title.
 */
public final class WallData implements Serializable {
	private static final long serialVersionUID = 3388427309652517735L;
	/**
	 * Any other value, 0 included, shows the item's own image and title.
	 */
	public static final int TYPE_WEIBO = 1;
	public static final int TYPE_FORUM = 2;
	public static final int TYPE_SHOP = 3;

	public int type;
	public Weibo weibo;
	public Post post;

	public WallData(JsonObject json) throws WrappedException {
		// A missing Type gives 0, which falls under the image-and-title case.
		type = json.has("Type") ? json.getInt("Type") : 0;
		// Weibo and Post are each null when their key is absent, whatever Type says, so test
		// before use.
		weibo = json.has("Weibo") ? new Weibo(json.getObject("Weibo")) : null;
		post = json.has("Post") ? new Post(json.getObject("Post")) : null;
	}

	/**
	 * Shared by the nested classes: an absent key gives "" instead of null.
	 */
	private static String text(JsonObject json, String key) throws WrappedException {
		return json.has(key) ? json.getString(key) : "";
	}

	/**
	 * A short post. picture is the thumbnail's address, pictureSourceId what the picture viewer
	 * opens.
	 */
	public static final class Weibo implements Serializable {
		private static final long serialVersionUID = -1591863404357014952L;
		public String name;
		public String avatar;
		public String content;
		public String createTime;
		/**
		 * Both counts are 0 when their key is absent.
		 */
		public int commentCount;
		public int forwardCount;
		public String picture;
		public String pictureSourceId;
		/** null when the post is not a retweet. */
		public Retweet retweet;

		Weibo(JsonObject json) throws WrappedException {
			name = text(json, "Name");
			avatar = text(json, "Avatar");
			content = text(json, "Content");
			createTime = text(json, "CreateTime");
			commentCount = json.has("CommentCount") ? json.getInt("CommentCount") : 0;
			forwardCount = json.has("ForwardCount") ? json.getInt("ForwardCount") : 0;
			picture = text(json, "Picture");
			pictureSourceId = text(json, "PictureSourceID");
			retweet = json.has("Retweet") ? new Retweet(json.getObject("Retweet")) : null;
		}
	}

	/**
	 * The post a retweet quotes.
	 */
	public static final class Retweet implements Serializable {
		private static final long serialVersionUID = 5931427207337391560L;
		public String name;
		public String content;
		public String picture;
		public String imageSourceId;

		Retweet(JsonObject json) throws WrappedException {
			name = text(json, "Name");
			content = text(json, "Content");
			picture = text(json, "Picture");
			// The key here is ImageSourceID, while Weibo reads PictureSourceID.
			imageSourceId = text(json, "ImageSourceID");
		}
	}

	/**
	 * A forum post.
	 */
	public static final class Post implements Serializable {
		private static final long serialVersionUID = -4617358624470860542L;
		public String title;
		public String content;
		public String date;
		public String image;
		public String imageSourceId;

		Post(JsonObject json) throws WrappedException {
			title = text(json, "Title");
			content = text(json, "Content");
			date = text(json, "Date");
			image = text(json, "Image");
			imageSourceId = text(json, "ImageSourceID");
		}
	}
}
