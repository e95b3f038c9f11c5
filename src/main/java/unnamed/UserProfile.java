/*
 * Parses a user profile JSON object into display fields. Each missing key leaves its field at the
 * default, and a null source leaves every field at its default.
 */
package unnamed;

import java.io.Serializable;

public final class UserProfile implements Serializable {
	private static final long serialVersionUID = -7676044346071075974L;
	
	public String nick="";
	public String profileImage="";
	public String profileImageBig="";
	public boolean gender=false;
	public String location="";
	public String description="";
	public UserItem friendItem=null;
	public UserItem followerItem=null;
	public UserItem tweetItem=null;
	public ActionItem actionItem;
	
	/**
	 * Any WrappedException thrown by the getters passes through to the caller.
	 */
	public UserProfile(JsonObject src) throws WrappedException{
		if(src!=null){
			nick=src.has("Nick") ? src.getString("Nick") : "";
			profileImage=src.has("Profile_Image") ? src.getString("Profile_Image") : "";
			profileImageBig=src.has("Profile_Image_Big") ? src.getString("Profile_Image_Big") : "";
			if(src.has("Verified")){
				src.getBoolean("Verified");
			}
			if(src.has("Verified_Image")){
				src.getString("Verified_Image");
			}
			gender=src.has("Gender") ? src.getBoolean("Gender") : false;
			location=src.has("Location") ? src.getString("Location") : "";
			description=src.has("Description") ? src.getString("Description") : "";
			// The nested friend, follower, tweet and action objects are built only when their keys
			// are present and stay null otherwise, so readers must check them.
			friendItem= src.has("FriendItem")? new UserItem(src.getObject("FriendItem")):null;
			followerItem= src.has("FollowerItem")? new UserItem(src.getObject("FollowerItem")):null;
			tweetItem= src.has("TweetItem")? new UserItem(src.getObject("TweetItem")):null;
			actionItem= src.has("ActionItem")? new ActionItem(src.getObject("ActionItem")):null;
		}
	}
}
