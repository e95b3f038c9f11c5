/*
 * Holds the views of a listitemfull_weibo row in its tag, so a recycled row can be rebound without
 * calling findViewById again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class WeiboViewHolder {
    ImageView avatar;
    ImageView picture;
    TextView name;
    TextView createTime;
    TextView content;
    TextView commentNumber;
    TextView forwardNumber;
    
    /**
     * The retweet block is shown only when the status has a retweet, and then it appears in place
     * of the row's own picture.
     */
    RelativeLayout reTweetLayout;
    TextView reTweetName;
    TextView reTweetContent;
    ImageView reTweetPicture;
}
