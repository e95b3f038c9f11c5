/*
 * Holds a forum-post row's text views, kept as the row's tag for reuse.
 */
package unnamed;

import android.widget.TextView;

final class ForumHolder {
	TextView title;
	TextView creator;
	TextView createTime;
	TextView pageView;
	TextView replyNumber;
	
	ForumHolder() {
		
	}

}
