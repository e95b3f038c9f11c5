package com.calnovel.yzms.client1872795;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.component.MyListView;
import com.calnovel.yzms.client1872795.component.MyScrollView;
import com.nd.analytics.NdAnalytics;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ChoiceDialogData;
import unnamed.OptionDialogClickListener;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailLayout;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailResult;
import unnamed.ShowPage;

/**
 * Person page (uiControl 301): PersonDetailLayout lays out the page and starts PersonDetailLoader
 * on a worker thread; the loaded person is bound by PersonDetailBinder on the UI thread. The parts
 * reach views and state through the methods below, some views under two names (the info block is
 * the person layout, the follower views the follow views, the tweet views the weibo views). In
 * inner mode (inside ContentActivityGroup) the group's menu bar and title are used.
 */
public class PersonDetailPageActivity extends BaseActivity { // 个人详情页

	private ActionItem item; // 传递过来的AppAction协议
	/**
	 * Set through setInnerMode; read by the page parts to choose the group's menu bar and title.
	 */
	private boolean innerMode = false;
	/** Set while a load runs, so a second load does not start. */
	private boolean loading = false;
	private ShowPage pageResult;
	private ProgressDialog progressDialog;
	/**
	 * Created with the activity on the main thread, so everything posted to it runs on the UI
	 * thread.
	 */
	private Handler handler = new Handler();
	/**
	 * One Runnable for every load; refreshPage starts a new thread with it each time.
	 */
	private Runnable loadTask = new PersonDetailLoader(this);

	private MyScrollView scrollView;
	private RelativeLayout personLayout;
	private ImageView avatarView;
	private TextView followButton;
	private TextView messageButton;
	private TextView nameView;
	private ImageView sexView;
	private TextView locationView;
	private TextView descriptionView;
	private RelativeLayout friendLayout;
	private TextView friendNumView;
	private TextView friendTextView;
	private RelativeLayout weiboLayout;
	private TextView weiboNumView;
	private TextView weiboTextView;
	private RelativeLayout followLayout;
	private TextView followNumView;
	private TextView followTextView;
	private MyListView listView;
	private Button moreButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Read before PersonDetailLayout is built, so getItem already has a value while the layout
		// is constructed.
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		mainview.removeAllViews();
		mainview.addView(new PersonDetailLayout(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnPause(this);
		}
	}

	public ActionItem getItem() {
		return item;
	}

	public Handler getHandler() {
		return handler;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public ShowPage getPageResult() {
		return pageResult;
	}

	public void setPageResult(ShowPage page) {
		pageResult = page;
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	/**
	 * Called on the load thread with the loaded person; the binding runs on the UI thread.
	 */
	public void applyPageInfo(PersonDetailPageActivity that, PersonDetailResult result) {
		// Posts through that.handler, so the views are only touched on the UI thread even though
		// this is called from the load thread.
		that.handler.post(new PersonDetailBinder(that, result, that));
	}

	/**
	 * Shown on the UI thread when the server refused the page: the load ends and a dialog offers
	 * the answer's actions, then retry unless noRetry is set, then close. For 2 actions and
	 * noRetry false the list is [a0, a1, retry, close]; OptionDialogClickListener maps the
	 * chosen index with the same layout.
	 */
	public void showChoiceDialog(PersonDetailPageActivity that, ChoiceDialogData data) {
		// Cleared first so that a retry from the dialog can start a new load in refreshPage.
		loading = false;
		// progressDialog must already be set through setProgressDialog; it is dismissed without a
		// null check.
		progressDialog.dismiss();

		// One slot for close, one more for retry. With 2 actions: 4 slots, retry at 2, close at 3.
		// With noRetry: 3 slots, close at 2. With no actions and noRetry, close is the only item.
		int count = data.actions.size() + 1;
		if (!data.noRetry)
			count++;
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < data.actions.size(); i++)
			items[i] = ((ActionItem) data.actions.get(i)).title;
		// Retry always sits just before close, at count - 2.
		if (!data.noRetry)
			items[count - 2] = getString(R.string.retry);
		items[count - 1] = getString(R.string.close);

		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		builder.setTitle(getString(R.string.prompt) + ":" + data.message);
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items, new OptionDialogClickListener(that, data, items));
		// An error from showing, such as a closed window, is swallowed and no dialog shows.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 60234 reloads the page; other results go no further than the base
		// class.
		if (requestCode == 60234)
			onPageResult(resultCode);
	}

	@Override
	protected void refreshPage() {
		// This only reads loading; it is set to true elsewhere, through setLoading. progressDialog
		// must have been set before the first refresh.
		if (!loading) {
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	// 供页面各部分读写本Activity状态的静态访问方法
	public static Runnable getLoadRunnable(PersonDetailPageActivity activity) {
		return activity.loadTask;
	}

	public static boolean setLoading(PersonDetailPageActivity activity, boolean loading) {
		activity.loading = loading;
		return loading;
	}

	public static boolean isInnerMode(PersonDetailPageActivity activity) {
		return activity.innerMode;
	}

	public static boolean setInnerMode(PersonDetailPageActivity activity, boolean innerMode) {
		activity.innerMode = innerMode;
		return innerMode;
	}

	public static ProgressDialog getProgressDialog(PersonDetailPageActivity activity) {
		return activity.progressDialog;
	}

	public static ProgressDialog setProgressDialog(PersonDetailPageActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
		return dialog;
	}

	/**
	 * screenWidth is the field BaseActivity keeps.
	 */
	public static int getScreenWidth(PersonDetailPageActivity activity) {
		return activity.screenWidth;
	}

	public static MyScrollView getScrollView(PersonDetailPageActivity activity) {
		return activity.scrollView;
	}

	public static MyScrollView setScrollView(PersonDetailPageActivity activity, MyScrollView view) {
		activity.scrollView = view;
		return view;
	}

	/**
	 * Same field as setPersonLayout.
	 */
	public static RelativeLayout getInfoLayout(PersonDetailPageActivity activity) {
		return activity.personLayout;
	}

	public static RelativeLayout setPersonLayout(PersonDetailPageActivity activity, RelativeLayout layout) {
		activity.personLayout = layout;
		return layout;
	}

	public static ImageView getAvatarView(PersonDetailPageActivity activity) {
		return activity.avatarView;
	}

	public static ImageView setAvatarView(PersonDetailPageActivity activity, ImageView view) {
		activity.avatarView = view;
		return view;
	}

	public static TextView getFollowButton(PersonDetailPageActivity activity) {
		return activity.followButton;
	}

	public static TextView setFollowButton(PersonDetailPageActivity activity, TextView view) {
		activity.followButton = view;
		return view;
	}

	public static TextView getMessageButton(PersonDetailPageActivity activity) {
		return activity.messageButton;
	}

	public static TextView setMessageButton(PersonDetailPageActivity activity, TextView view) {
		activity.messageButton = view;
		return view;
	}

	public static TextView getNameView(PersonDetailPageActivity activity) {
		return activity.nameView;
	}

	public static TextView setNameView(PersonDetailPageActivity activity, TextView view) {
		activity.nameView = view;
		return view;
	}

	/**
	 * Same field as setSexView.
	 */
	public static ImageView getGenderView(PersonDetailPageActivity activity) {
		return activity.sexView;
	}

	public static ImageView setSexView(PersonDetailPageActivity activity, ImageView view) {
		activity.sexView = view;
		return view;
	}

	public static TextView getLocationView(PersonDetailPageActivity activity) {
		return activity.locationView;
	}

	public static TextView setLocationView(PersonDetailPageActivity activity, TextView view) {
		activity.locationView = view;
		return view;
	}

	public static TextView getDescriptionView(PersonDetailPageActivity activity) {
		return activity.descriptionView;
	}

	public static TextView setDescriptionView(PersonDetailPageActivity activity, TextView view) {
		activity.descriptionView = view;
		return view;
	}

	public static RelativeLayout getFriendLayout(PersonDetailPageActivity activity) {
		return activity.friendLayout;
	}

	public static RelativeLayout setFriendLayout(PersonDetailPageActivity activity, RelativeLayout layout) {
		activity.friendLayout = layout;
		return layout;
	}

	/**
	 * The friend views are read as count and label views but set as num and text views.
	 */
	public static TextView getFriendCountView(PersonDetailPageActivity activity) {
		return activity.friendNumView;
	}

	public static TextView setFriendNumView(PersonDetailPageActivity activity, TextView view) {
		activity.friendNumView = view;
		return view;
	}

	public static TextView getFriendLabelView(PersonDetailPageActivity activity) {
		return activity.friendTextView;
	}

	public static TextView setFriendTextView(PersonDetailPageActivity activity, TextView view) {
		activity.friendTextView = view;
		return view;
	}

	/**
	 * The tweet getters and weibo setters reach the same three fields.
	 */
	public static RelativeLayout getTweetLayout(PersonDetailPageActivity activity) {
		return activity.weiboLayout;
	}

	public static RelativeLayout setWeiboLayout(PersonDetailPageActivity activity, RelativeLayout layout) {
		activity.weiboLayout = layout;
		return layout;
	}

	public static TextView getTweetCountView(PersonDetailPageActivity activity) {
		return activity.weiboNumView;
	}

	public static TextView setWeiboNumView(PersonDetailPageActivity activity, TextView view) {
		activity.weiboNumView = view;
		return view;
	}

	public static TextView getTweetLabelView(PersonDetailPageActivity activity) {
		return activity.weiboTextView;
	}

	public static TextView setWeiboTextView(PersonDetailPageActivity activity, TextView view) {
		activity.weiboTextView = view;
		return view;
	}

	/**
	 * The follower getters and follow setters reach the same three fields.
	 */
	public static RelativeLayout getFollowerLayout(PersonDetailPageActivity activity) {
		return activity.followLayout;
	}

	public static RelativeLayout setFollowLayout(PersonDetailPageActivity activity, RelativeLayout layout) {
		activity.followLayout = layout;
		return layout;
	}

	public static TextView getFollowerCountView(PersonDetailPageActivity activity) {
		return activity.followNumView;
	}

	public static TextView setFollowNumView(PersonDetailPageActivity activity, TextView view) {
		activity.followNumView = view;
		return view;
	}

	public static TextView getFollowerLabelView(PersonDetailPageActivity activity) {
		return activity.followTextView;
	}

	public static TextView setFollowTextView(PersonDetailPageActivity activity, TextView view) {
		activity.followTextView = view;
		return view;
	}

	public static MyListView getListView(PersonDetailPageActivity activity) {
		return activity.listView;
	}

	public static MyListView setListView(PersonDetailPageActivity activity, MyListView view) {
		activity.listView = view;
		return view;
	}

	/**
	 * The button under the post list that opens all of the person's posts.
	 */
	public static Button getMoreButton(PersonDetailPageActivity activity) {
		return activity.moreButton;
	}

	public static Button setMoreButton(PersonDetailPageActivity activity, Button button) {
		activity.moreButton = button;
		return button;
	}
}
