package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;
import com.calnovel.yzms.client1872795.component.MyListView;

/**
 * Root view of the post page: inflates the layout, hands each child view to the activity, sets up
 * the title bar and starts the first load. The activity's view names follow their use by
 * DetailViewBinder: the time view shows the post's text, the verified icon its picture, the
 * comment layout the forwarded post (its name in the like-count view, its text in the
 * repost-count view, its picture in the favorite icon, its counts in the source and date views),
 * the content view the info line, and the retry and more views are the comment and forward tabs.
 */
public final class WeiboDetailPageView extends RelativeLayout {
	final WeiboDetailPageActivity activity;

	/**
	 * The order below matters: views are registered first, then the title bar is set up, then the
	 * dialog is shown, and the load thread is started last.
	 */
	public WeiboDetailPageView(WeiboDetailPageActivity detailpageActivity, Context context) {
		super(context);
		this.activity = detailpageActivity;
		// Attaches the layout to this view, so the findViewById calls below search it. An id
		// missing from the layout registers null.
		inflate(context, R.layout.detailpage_weibo, this);

		// Every view must be registered with the activity before the load thread starts, since
		// DetailViewBinder reads them back through the getters.
		WeiboDetailPageActivity.setScrollView(activity, (ScrollView) findViewById(R.id.detailpageScroll));
		WeiboDetailPageActivity.setHeaderLayout(activity, (RelativeLayout) findViewById(R.id.weibo_header));
		WeiboDetailPageActivity.setAvatarView(activity, (ImageView) findViewById(R.id.Avatar));
		WeiboDetailPageActivity.setNameView(activity, (TextView) findViewById(R.id.Name));
		WeiboDetailPageActivity.setBodyLayout(activity, (RelativeLayout) findViewById(R.id.weibo_body));
		WeiboDetailPageActivity.setTimeView(activity, (TextView) findViewById(R.id.Content));
		WeiboDetailPageActivity.setVerifiedIcon(activity, (ImageView) findViewById(R.id.Picture));
		WeiboDetailPageActivity.setCommentLayout(activity, (RelativeLayout) findViewById(R.id.reTweet));
		WeiboDetailPageActivity.setLikeCountView(activity, (TextView) findViewById(R.id.reTweetName));
		WeiboDetailPageActivity.setRepostCountView(activity, (TextView) findViewById(R.id.reTweetContent));
		WeiboDetailPageActivity.setFavoriteIcon(activity, (ImageView) findViewById(R.id.reTweetPicture));
		WeiboDetailPageActivity.setSourceView(activity, (TextView) findViewById(R.id.CommentNumber));
		WeiboDetailPageActivity.setDateView(activity, (TextView) findViewById(R.id.ForwardNumber));
		WeiboDetailPageActivity.setContentTextView(activity, (TextView) findViewById(R.id.weibo_info));
		WeiboDetailPageActivity.setFooterLayout(activity, (RelativeLayout) findViewById(R.id.weibo_footer));
		WeiboDetailPageActivity.setRetryView(activity, (TextView) findViewById(R.id.weibo_tab_comment));
		WeiboDetailPageActivity.setMoreView(activity, (TextView) findViewById(R.id.weibo_tab_forward));
		WeiboDetailPageActivity.setCommentList(activity, (MyListView) findViewById(R.id.weibo_list));

		// initView() must run before leftLayout, titlebar, btn_left and btn_menu are used below.
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		this.activity.btn_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The back button closes the page.
				activity.finish();
			}
		});
		this.activity.btn_menu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The menu button opens the menu bar when it is hidden and closes it when it is
				// shown.
				activity.menuBar.toggle();
			}
		});
		// Touching the title bar or the page closes the menu; the touch is not consumed.
		View.OnTouchListener hideMenu = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				activity.menuBar.hide();
				return false;
			}
		};
		this.activity.titlebar.setOnTouchListener(hideMenu);
		// Because the listener returns false, the scroll view still scrolls after the menu is
		// hidden.
		WeiboDetailPageActivity.getScrollView(activity).setOnTouchListener(hideMenu);

		// The dialog is shown before the load thread starts; it can be cancelled with Back or by
		// touching outside.
		WeiboDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
		WeiboDetailPageActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		WeiboDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loadingstring1));
		WeiboDetailPageActivity.getProgressDialog(activity).setCancelable(true);
		WeiboDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
		WeiboDetailPageActivity.getProgressDialog(activity).show();

		// The task runs on a new background thread. Any change it makes to the registered views
		// has to be posted back to the UI thread.
		new Thread(WeiboDetailPageActivity.getLoadCommentsTask(activity)).start();
	}
}
