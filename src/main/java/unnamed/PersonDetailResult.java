package unnamed;

/**
 * The person page's detail ("PersonDetail" of /content/Show): the header with the person and the
 * follow and message buttons, and the list of the person's posts with the action that opens all
 * of them. The header is always built (from null when "Header" is missing, every part then null);
 * a missing list is null.
 */
public final class PersonDetailResult {
	public Header header;
	public ListSection list;

	public static final class Header {
		public UserProfile user;
		public ActionButton followButton;
		public ActionButton messageButton;

		Header(JsonObject src) throws WrappedException{
			if(src!=null){
				// Each part is built only when its key is present. Missing ones stay null and are
				// checked one by one.
				user=src.has("User") ? new UserProfile(src.getObject("User")) : null;
				followButton=src.has("FollowButton") ? new ActionButton(src.getObject("FollowButton")) : null;
				messageButton=src.has("MessageButton") ? new ActionButton(src.getObject("MessageButton")) : null;
			}
		}
	}

	public PersonDetailResult(JsonObject src) throws WrappedException{
		header=new Header(src.has("Header") ? src.getObject("Header") : null);
		// Unlike header, a missing Posts gives null, so list is checked before use.
		list=src.has("Posts") ? new ListSection(src.getObject("Posts"), true) : null;
	}
}
