/*
 * Holds the views of one post row so PersonWeiboListAdapter can rebind a recycled row without
 * looking them up again; the adapter fills every field when it inflates a row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class WeiboItemHolder {
	ImageView avatar;
	TextView name;
	TextView content;
	ImageView picture;
	RelativeLayout reTweet;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;
	TextView commentNumber;
	TextView forwardNumber;
	TextView createTime;

	private WeiboItemHolder(PersonWeiboListAdapter adapter) {
	}

	WeiboItemHolder(PersonWeiboListAdapter adapter, byte unused) {
		this(adapter);
	}
}
