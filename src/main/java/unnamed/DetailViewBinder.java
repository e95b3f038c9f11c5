/*
 * Fills the detail screen from one loaded detail object: the author row, then either the status
 * image or the retweeted-status block, then the count labels. It also fills the reply or comment
 * list, chosen by the activity's state. Images go through the activity's downloader with the gray
 * bitmap as a placeholder, sized by converting dips to pixels. Every click listener created here
 * holds this binder so it can reach its context, activity and data. Nothing is done when the data
 * or its status is null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

public final class DetailViewBinder implements Runnable {
    final WeiboDetailPageActivity activity;
    final WeiboDetail data;
    /**
     * Used for image downloads, dip conversion and launching actions from the click listeners.
     */
    final Activity context;

    public DetailViewBinder(WeiboDetailPageActivity activity, 
        WeiboDetail data, Activity context) {
        this.activity = activity;
        this.data = data;
        this.context = context;
    }

    public final void run() {
        if (!(data == null || data.status == null)) {
            WeiboStatus item = data.status;
            if (item.user != null) {
                // An empty avatar URL leaves the avatar view without an image or a click listener.
                if (!item.user.avatarUrl.equals("")) {
                    // The same pixel value is passed as width and height, so the requested image
                    // is square; if dipToPx returns 96, the URL asks for 96 by 96.
                    int dip = DisplayUtil.dipToPx(context, 48.0f);
                    activity.imageDownload.download(context,
                        AppUtils.buildSizedImageUrl(context, item.user.avatarUrl, dip, dip),
                        WeiboDetailPageActivity.getAvatarView(activity), activity.graybmp, 0, 0, null, 0);
                    WeiboDetailPageActivity.getAvatarView(activity).setOnClickListener(new AvatarClickListener(this, item));
                }
                if (!item.user.name.equals("")) {
                    WeiboDetailPageActivity.getNameView(activity).setText(item.user.name);
                    WeiboDetailPageActivity.getNameView(activity).setOnClickListener(new NameClickListener(this, item));
                }
                // The author's rich-text segments are rendered into the view returned by
                // getTimeView, but only when the list is non-empty.
                if (!(item.segments == null || item.segments.size() == 0)) {
                    WeiboDetailPageActivity.setRichText(activity, item.segments, WeiboDetailPageActivity.getTimeView(activity));
                }
            }
            // There are three layouts. If the status has its own image, the image is shown and the
            // retweet block is hidden. With no image and no retweet, both are hidden. Otherwise
            // the retweet block shows the retweeted author, text, image and counts.
            if (item.image != null && !item.image.url.equals("")) {
                WeiboDetailPageActivity.getVerifiedIcon(activity).setVisibility(View.VISIBLE);
                WeiboDetailPageActivity.getCommentLayout(activity).setVisibility(View.GONE);
                // 150 dip, converted to pixels and used for both sides of the requested image.
                int dip2 = DisplayUtil.dipToPx(context, 150.0f);
                activity.imageDownload.download(context,
                    AppUtils.buildSizedImageUrl(context, item.image.url, dip2, dip2),
                    WeiboDetailPageActivity.getVerifiedIcon(activity), activity.graybmp, 0, 0, null, 0);
                WeiboDetailPageActivity.getVerifiedIcon(activity).setOnClickListener(new WeiboDetailImageClickListener(this, item));
            } else if (item.retweeted == null) {
                WeiboDetailPageActivity.getCommentLayout(activity).setVisibility(View.GONE);
                WeiboDetailPageActivity.getVerifiedIcon(activity).setVisibility(View.GONE);
            } else {
                WeiboDetailPageActivity.getCommentLayout(activity).setVisibility(View.VISIBLE);
                WeiboDetailPageActivity.getVerifiedIcon(activity).setVisibility(View.GONE);
                if (item.retweeted != null) {
                    WeiboStatus item2 = item.retweeted;
                    // An empty retweeted author name hides that label and leaves it without a
                    // click listener.
                    if (item2.user.name.equals("")) {
                        WeiboDetailPageActivity.getLikeCountView(activity).setVisibility(View.GONE);
                    } else {
                        WeiboDetailPageActivity.getLikeCountView(activity).setVisibility(View.VISIBLE);
                        WeiboDetailPageActivity.getLikeCountView(activity).setText(item2.user.name);
                        WeiboDetailPageActivity.getLikeCountView(activity).setOnClickListener(new NameClickListener(this, item2));
                    }
                    // Null or empty segments hide the retweeted text view instead of rendering
                    // nothing into it.
                    if (item2.segments == null || item2.segments.size() == 0) {
                        WeiboDetailPageActivity.getRepostCountView(activity).setVisibility(View.GONE);
                    } else {
                        WeiboDetailPageActivity.getRepostCountView(activity).setVisibility(View.VISIBLE);
                        WeiboDetailPageActivity.setRichText(activity, item2.segments, WeiboDetailPageActivity.getRepostCountView(activity));
                    }
                    // The retweeted image view is shown only for a non-null image with a non-empty
                    // URL; tapping it opens that image.
                    if (item2.image == null || item2.image.url.equals("")) {
                        WeiboDetailPageActivity.getFavoriteIcon(activity).setVisibility(View.GONE);
                    } else {
                        WeiboDetailPageActivity.getFavoriteIcon(activity).setVisibility(View.VISIBLE);
                        int dip3 = DisplayUtil.dipToPx(context, 150.0f);
                        activity.imageDownload.download(context,
                            AppUtils.buildSizedImageUrl(context, item2.image.url, dip3, dip3),
                            WeiboDetailPageActivity.getFavoriteIcon(activity), activity.graybmp, 0, 0, null, 0);
                        WeiboDetailPageActivity.getFavoriteIcon(activity).setOnClickListener(new WeiboDetailImageClickListener(this, item2));
                    }
                    // These two counts are appended directly after the localized label with no
                    // separator; the main status's labels below use ':'.
                    WeiboDetailPageActivity.getSourceView(activity).setText(activity.getString(R.string.comment) + item2.commentCount);
                    WeiboDetailPageActivity.getDateView(activity).setText(activity.getString(R.string.forward) + item2.forwardCount);
                }
            }
            // The content text is replaced only for non-empty info, so empty info leaves the
            // view's current text.
            if (!item.info.equals("")) {
                WeiboDetailPageActivity.getContentTextView(activity).setText(item.info);
            }
            // Shows the main status's forward total; tapping it runs WeiboCommentsClickListener,
            // and the comment total below runs WeiboRepliesClickListener.
            WeiboDetailPageActivity.getMoreView(activity).setText(activity.getString(R.string.forward) + ":" + item.forwardCount);
            WeiboDetailPageActivity.getMoreView(activity).setOnClickListener(new WeiboCommentsClickListener(this));
            WeiboDetailPageActivity.getRetryView(activity).setTextColor(activity.getResources().getColor(R.color.listtitlecolor));
            WeiboDetailPageActivity.getRetryView(activity).setText(activity.getString(R.string.comment) + ":" + item.commentCount);
            WeiboDetailPageActivity.getRetryView(activity).setOnClickListener(new WeiboRepliesClickListener(this));
            // State 1 fills the list with replies and state 2 with comments; any other state
            // leaves the list adapter untouched.
            switch (WeiboDetailPageActivity.getState(activity)) {
            case 1:
                if (!(data.replies == null || data.replies.items.size() <= 0)) {
                    WeiboDetailPageActivity.setReplyAdapter(activity, new WeiboDetailListAdapter(activity, context, data.replies.items));
                    // A non-null action adds a see-more row as the last item; PageAppender later
                    // removes that last row before appending the next page.
                    if (data.replies.action != null) {
                        WeiboDetailPageActivity.getReplyAdapter(activity).items.add(
                          new SeeMoreItem(activity.getString(R.string.seemore)));
                    }
                    WeiboDetailPageActivity.getCommentList(activity).setAdapter(WeiboDetailPageActivity.getReplyAdapter(activity));
                }
                break;
            case 2:
                if (!(data.comments == null || data.comments.items.size() <= 0)) {
                    WeiboDetailPageActivity.setCommentAdapter(activity, new WeiboDetailListAdapter(activity, context, data.comments.items));
                    if (data.comments.action != null) {
                        WeiboDetailPageActivity.getCommentAdapter(activity).items.add(
                          new SeeMoreItem(activity.getString(R.string.seemore)));
                        // The comment list's next-page action becomes the activity's current item,
                        // which PagedLoader sends with its page request.
                        WeiboDetailPageActivity.setCurrentItem(activity, data.comments.action);
                    }
                    WeiboDetailPageActivity.getCommentList(activity).setAdapter(WeiboDetailPageActivity.getCommentAdapter(activity));
                }
                break;
            }
            // Header and body clicks are wired only when the detail carries the matching action.
            if (data.extraAction != null) {
                WeiboDetailPageActivity.getHeaderLayout(activity).setOnClickListener(new ExtraActionClickListener(this));
            }
            if (data.mainAction != null) {
                WeiboDetailPageActivity.getBodyLayout(activity).setOnClickListener(new MainActionClickListener(this));
            }
            // The share listener is always wired; it reads the status when clicked.
            WeiboDetailPageActivity.getFooterLayout(activity).setOnClickListener(new WeiboDetailShareClickListener(this));
        }
    }
}
