/*
 * Shows one weibo post and its comment list: onCreate reads the ActionItem extra and installs a
 * WeiboDetailPageView, which with helper classes fills the view fields through the static get/set
 * pairs. Loading runs on new threads through loadCommentsTask and pagedLoadTask; results come back
 * to the UI thread through handler, as updateMsg does by posting a DetailViewBinder.
 * loadingInProgress is checked before a refresh starts a thread, and showPromptDialog clears it
 * and dismisses the progress dialog before listing choices. setRichText turns segmented post text
 * into clickable spans, and onActivityResult handles results from child web pages.
 */
package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.component.MyListView;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.WeiboDetailListAdapter;
import unnamed.WeiboDetailPageView;
import unnamed.WeiboLinkSpan;
import unnamed.DetailLoader;
import unnamed.PagedLoader;
import unnamed.WeiboDetailChoiceClickListener;
import unnamed.DetailViewBinder;
import unnamed.ShowPage;
import unnamed.SimpleListPage;
import unnamed.ActionItem;
import unnamed.ChoiceDialogData;
import unnamed.TextSegment;
import unnamed.WeiboDetail;

public class WeiboDetailPageActivity extends BaseActivity { // 微博详情页
	
	private WeiboDetailListAdapter commentAdapter; // 评论列表数据适配器
	private WeiboDetailListAdapter replyAdapter; // 评论列表数据适配器
	
	private RelativeLayout headerLayout; // (微博)
	private RelativeLayout bodyLayout; // (微博)
	private ImageView avatarView; // 头像(微博)
	private TextView nameView; // 昵称(微博)
	private ImageView verifiedIcon; // 认证(微博)
	private TextView timeView; // 时间(微博)
	private TextView sourceView; // 来源(微博)
	private TextView contentView; // 文本内容(微博)
	
	private TextView repostCountView; // 评论
	private ImageView favoriteIcon; // 收藏
	private RelativeLayout footerLayout; // (微博)
	private TextView likeCountView; // 赞
	private TextView moreView; // 更多(微博)
	private TextView retryView; // 重试(微博)
	private TextView dateView; // 日期分隔(微博)
	
	private RelativeLayout commentLayout;
	private MyListView commentList;
	private ScrollView scrollView;
	private ProgressDialog progressDialog;
	
	private ShowPage detailHolder; // 主贴
	/**
	 * Starts as an empty page, so readers get a non-null object until setDetailData replaces it.
	 */
	private SimpleListPage detailData = new SimpleListPage(); // 评论数据
	private ActionItem currentItem;
	
	/**
	 * Both start at 2 and are read and written by other classes through getPageIndex/setPageIndex
	 * and getPageSize/setPageSize.
	 */
	private int pageIndex = 2; // 拉取评论时的页索引
	private int pageSize = 2;
	/**
	 * Read on the UI thread in onActivityResult before a refresh thread is started; a true value
	 * makes the refresh result do nothing.
	 */
	private boolean loadingInProgress = false; // 子线程读取评论是否在进行当中
	
	/**
	 * Created with the activity, so it is bound to the constructing thread's looper; background
	 * loaders post UI work here.
	 */
	private Handler handler = new Handler();
	/**
	 * Both tasks are built once with the activity, so each new Thread in a refresh reruns the same
	 * Runnable object and shares any state it keeps.
	 */
	private Runnable loadCommentsTask = new DetailLoader(this); // 读取评论
	private Runnable pagedLoadTask = new PagedLoader(this);
	
	/**
	 * Builds the item list as all action labels, then retry when data.noRetry is false, then close last.
	 * With 3 actions and noRetry false the list is [a0, a1, a2, retry, close]; with noRetry true it is [a0,
	 * a1, a2, close]. WeiboDetailChoiceClickListener receives the same array, so it must map positions with
	 * this layout.
	 */
	public final void showPromptDialog(Context context, ChoiceDialogData data) { // 弹出操作主菜单
		// The refused load is over, so the retry entry can start a new one.
		setLoadingInProgress(this, false);
		// progressDialog must already exist, for example from a refresh or setProgressDialog,
		// because dismiss is called without a null check.
		progressDialog.dismiss();
		int count = 0;
		
		// One extra slot for close, and one more for retry when noRetry is false.
		count = data.actions.size() + 1;
		if (!data.noRetry) {
			count++;
		}
		
		final CharSequence[] items = new CharSequence[count];
		
		for (int i = 0; i < data.actions.size(); i++) {
			items[i] = ((ActionItem) data.actions.get(i)).title;
		}
		if (!data.noRetry) {
			// Here count is actions.size() + 2, so length - 2 equals actions.size(): with 3
			// actions the array has 5 slots and retry sits at index 3.
			items[items.length - 2] = getString(R.string.retry);
		}
		items[items.length - 1] = getString(R.string.close);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The dialog title is the prompt label, a colon, then data.message.
		builder.setTitle(getString(R.string.prompt) + ":" + data.message);
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items, new WeiboDetailChoiceClickListener(this, data, items));
		
		// show() can throw when the context's window is no longer valid; the exception is dropped,
		// so no choice appears and loadingInProgress stays false.
		try {
			AlertDialog alert = builder.create();
			alert.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Read from the ActionItem extra in onCreate; getSerializableExtra returns null when the extra
	 * is absent, and this field then stays null.
	 */
	private ActionItem actionItem; // AppAction协议的Item项
	private byte state = 1;
	
	// 在主线程上绑定详情数据
	public static void updateMsg(final WeiboDetailPageActivity that, final Activity activity, final WeiboDetail detail)
	{
		// Safe to call from a loader thread: the binder is posted, so it runs later on handler's
		// thread, never inside this call.
		that.handler.post(new DetailViewBinder(that, detail, activity));
	}
	
	/**
	 * Joins the text of all segments into one string, then puts a span over each segment's range.
	 * Segments "Hi ", "#tag#" and " ok" give ranges 0–3, 3–8 and 8–11. Type 1 becomes a URLSpan on
	 * its own text, types 2 and 3 a WeiboLinkSpan with that, and any other type stays plain. An empty
	 * list sets empty text.
	 */
	public static void setRichText(final WeiboDetailPageActivity that, ArrayList segments, TextView view) {
		String text = "";
		
		// First pass builds the full string so one SpannableString can hold every segment's span.
		for (int i = 0; i < segments.size(); i++) {
			TextSegment segment = (TextSegment) segments.get(i);
			text = text + segment.text;
		}
		SpannableString rich = new SpannableString(text);
		
		int index0 = 0;
		int index1 = 0;
		int index2 = 0;
		for (int i = 0; i < segments.size(); i++) {
			TextSegment segment = (TextSegment) segments.get(i);
			
			// index1 carries the end of the previous segment, so index0 is this segment's start
			// and index2 its end.
			index0 = index1;
			index2 = index1 + segment.text.length();
			index1 = index2;
			
			switch (segment.type) {
			case 1: // 网址
			{
				URLSpan span = new URLSpan(segment.text);
				// EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
				rich.setSpan(span, index0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
				break;
			case 2: // 话题
			case 3: // 提及
			{
				WeiboLinkSpan span = new WeiboLinkSpan(that, segment.link);
				rich.setSpan(span, index0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
				break;
			}
		}
		
		view.setText(rich);
		// Without LinkMovementMethod, taps on the spans would not reach their click handlers.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	// 供详情视图等外部类读写本Activity状态的静态访问方法
	public static TextView getRetryView(WeiboDetailPageActivity activity) {
		return activity.retryView;
	}
	
	public static TextView getDateView(WeiboDetailPageActivity activity) {
		return activity.dateView;
	}
	
	public static RelativeLayout getBodyLayout(WeiboDetailPageActivity activity) {
		return activity.bodyLayout;
	}
	
	public static RelativeLayout getFooterLayout(WeiboDetailPageActivity activity) {
		return activity.footerLayout;
	}
	
	public static RelativeLayout getCommentLayout(WeiboDetailPageActivity activity) {
		return activity.commentLayout;
	}
	
	public static Runnable getPagedLoadTask(WeiboDetailPageActivity activity) {
		return activity.pagedLoadTask;
	}
	
	public static byte setState(WeiboDetailPageActivity activity, byte state) {
		activity.state = state;
		return state;
	}
	
	public static int setPageIndex(WeiboDetailPageActivity activity, int pageIndex) {
		activity.pageIndex = pageIndex;
		return pageIndex;
	}
	
	public static ProgressDialog setProgressDialog(WeiboDetailPageActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
		return dialog;
	}
	
	public static ImageView setAvatarView(WeiboDetailPageActivity activity, ImageView view) {
		activity.avatarView = view;
		return view;
	}
	
	public static RelativeLayout setBodyLayout(WeiboDetailPageActivity activity, RelativeLayout layout) {
		activity.bodyLayout = layout;
		return layout;
	}
	
	public static ScrollView setScrollView(WeiboDetailPageActivity activity, ScrollView view) {
		activity.scrollView = view;
		return view;
	}
	
	public static TextView setNameView(WeiboDetailPageActivity activity, TextView view) {
		activity.nameView = view;
		return view;
	}
	
	public static MyListView getCommentList(WeiboDetailPageActivity activity) {
		return activity.commentList;
	}
	
	public static MyListView setCommentList(WeiboDetailPageActivity activity, MyListView list) {
		activity.commentList = list;
		return list;
	}
	
	public static WeiboDetailListAdapter setCommentAdapter(WeiboDetailPageActivity activity, WeiboDetailListAdapter adapter) {
		activity.commentAdapter = adapter;
		return adapter;
	}
	
	public static ShowPage setDetailHolder(WeiboDetailPageActivity activity, ShowPage holder) {
		activity.detailHolder = holder;
		return holder;
	}
	
	public static SimpleListPage setDetailData(WeiboDetailPageActivity activity, SimpleListPage page) {
		activity.detailData = page;
		return page;
	}
	
	public static ActionItem setCurrentItem(WeiboDetailPageActivity activity, ActionItem item) {
		activity.currentItem = item;
		return item;
	}
	
	public static boolean setLoadingInProgress(WeiboDetailPageActivity activity, boolean loading) {
		activity.loadingInProgress = loading;
		return loading;
	}
	
	public static int setPageSize(WeiboDetailPageActivity activity, int pageSize) {
		activity.pageSize = pageSize;
		return pageSize;
	}
	
	public static ImageView setVerifiedIcon(WeiboDetailPageActivity activity, ImageView view) {
		activity.verifiedIcon = view;
		return view;
	}
	
	public static RelativeLayout setFooterLayout(WeiboDetailPageActivity activity, RelativeLayout layout) {
		activity.footerLayout = layout;
		return layout;
	}
	
	public static ScrollView getScrollView(WeiboDetailPageActivity activity) {
		return activity.scrollView;
	}
	
	public static TextView setTimeView(WeiboDetailPageActivity activity, TextView view) {
		activity.timeView = view;
		return view;
	}
	
	public static WeiboDetailListAdapter setReplyAdapter(WeiboDetailPageActivity activity, WeiboDetailListAdapter adapter) {
		activity.replyAdapter = adapter;
		return adapter;
	}
	
	public static ProgressDialog getProgressDialog(WeiboDetailPageActivity activity) {
		return activity.progressDialog;
	}
	
	public static ImageView setFavoriteIcon(WeiboDetailPageActivity activity, ImageView view) {
		activity.favoriteIcon = view;
		return view;
	}
	
	public static RelativeLayout setCommentLayout(WeiboDetailPageActivity activity, RelativeLayout layout) {
		activity.commentLayout = layout;
		return layout;
	}
	
	public static TextView setSourceView(WeiboDetailPageActivity activity, TextView view) {
		activity.sourceView = view;
		return view;
	}
	
	public static RelativeLayout setHeaderLayout(WeiboDetailPageActivity activity, RelativeLayout layout) {
		activity.headerLayout = layout;
		return layout;
	}
	
	public static TextView setContentTextView(WeiboDetailPageActivity activity, TextView view) {
		activity.contentView = view;
		return view;
	}
	
	public static Runnable getLoadCommentsTask(WeiboDetailPageActivity activity) {
		return activity.loadCommentsTask;
	}
	
	public static TextView setRepostCountView(WeiboDetailPageActivity activity, TextView view) {
		activity.repostCountView = view;
		return view;
	}
	
	public static boolean isLoadingInProgress(WeiboDetailPageActivity activity) {
		return activity.loadingInProgress;
	}
	
	public static TextView setLikeCountView(WeiboDetailPageActivity activity, TextView view) {
		activity.likeCountView = view;
		return view;
	}
	
	public static ActionItem getActionItem(WeiboDetailPageActivity activity) {
		return activity.actionItem;
	}
	
	public static TextView setMoreView(WeiboDetailPageActivity activity, TextView view) {
		activity.moreView = view;
		return view;
	}
	
	public static ShowPage getDetailHolder(WeiboDetailPageActivity activity) {
		return activity.detailHolder;
	}
	
	public static Handler getHandler(WeiboDetailPageActivity activity) {
		return activity.handler;
	}
	
	public static TextView setRetryView(WeiboDetailPageActivity activity, TextView view) {
		activity.retryView = view;
		return view;
	}
	
	public static byte getState(WeiboDetailPageActivity activity) {
		return activity.state;
	}
	
	public static TextView setDateView(WeiboDetailPageActivity activity, TextView view) {
		activity.dateView = view;
		return view;
	}
	
	public static ActionItem getCurrentItem(WeiboDetailPageActivity activity) {
		return activity.currentItem;
	}
	
	public static int getPageIndex(WeiboDetailPageActivity activity) {
		return activity.pageIndex;
	}
	
	public static int getPageSize(WeiboDetailPageActivity activity) {
		return activity.pageSize;
	}
	
	public static SimpleListPage getDetailData(WeiboDetailPageActivity activity) {
		return activity.detailData;
	}
	
	public static WeiboDetailListAdapter getReplyAdapter(WeiboDetailPageActivity activity) {
		return activity.replyAdapter;
	}
	
	public static WeiboDetailListAdapter getCommentAdapter(WeiboDetailPageActivity activity) {
		return activity.commentAdapter;
	}
	
	public static ImageView getAvatarView(WeiboDetailPageActivity activity) {
		return activity.avatarView;
	}
	
	public static TextView getNameView(WeiboDetailPageActivity activity) {
		return activity.nameView;
	}
	
	public static TextView getTimeView(WeiboDetailPageActivity activity) {
		return activity.timeView;
	}
	
	public static ImageView getVerifiedIcon(WeiboDetailPageActivity activity) {
		return activity.verifiedIcon;
	}
	
	public static RelativeLayout getHeaderLayout(WeiboDetailPageActivity activity) {
		return activity.headerLayout;
	}
	
	public static TextView getSourceView(WeiboDetailPageActivity activity) {
		return activity.sourceView;
	}
	
	public static TextView getContentTextView(WeiboDetailPageActivity activity) {
		return activity.contentView;
	}
	
	public static ImageView getFavoriteIcon(WeiboDetailPageActivity activity) {
		return activity.favoriteIcon;
	}
	
	public static TextView getRepostCountView(WeiboDetailPageActivity activity) {
		return activity.repostCountView;
	}
	
	public static TextView getLikeCountView(WeiboDetailPageActivity activity) {
		return activity.likeCountView;
	}
	
	public static TextView getMoreView(WeiboDetailPageActivity activity) {
		return activity.moreView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// The cast fails with ClassCastException if the extra holds another Serializable type.
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem"); // 传递过来的AppAction协议
		
		MyApplication.instance.addActivity(this);
		// Old children are removed so the detail page view is the only content of mainview.
		mainview.removeAllViews();
		mainview.addView(new WeiboDetailPageView(this, this));
	}
	
	protected void onPause() {
		
		super.onPause();
		// "1" selects NdAnalytics and "2" AppUtils; any other value records nothing, and unlike
		// WebActivity's onResume no exception here is caught.
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnPause(this);
		}
	}

	protected void onResume() {
		
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnResume(this);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request 60234 is handled; any other request code is ignored after super runs.
		switch (requestCode) {
		case 60234: // 二级Web页面
		{
			switch (resultCode) {
			case 1: // 关闭当前页
			{
				this.finish();
			}
				break;
			case 2: // 刷新
			{
				// A new dialog replaces the old reference on every refresh; cancelling it by back
				// or outside touch only closes the dialog, while the started thread runs on.
				if (!loadingInProgress) {
					progressDialog = new ProgressDialog(this);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setMessage(getString(R.string.loadingstring1));
					progressDialog.setCancelable(true); // 甚至可按返回键取消
					progressDialog.setCanceledOnTouchOutside(true); // 点击Dialog外部任意区域关闭Dialog
					progressDialog.show();
					new Thread(loadCommentsTask).start();
				}
			}
				break;
			case 7: // 关闭多个Activity，直到第一个Activity
			{
				Intent intent = new Intent(WeiboDetailPageActivity.this, main.class);
				// With CLEAR_TOP, activities above an existing main are finished, and SINGLE_TOP
				// lets that instance take the intent in onNewIntent instead of being recreated.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 尝试找到回退栈中首个Activity
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // 尝试找到回退栈中首个main
				WeiboDetailPageActivity.this.startActivity(intent);
			}
				break;
			case 6: // 换页
    		{
    			// Passes result 2 up, which a parent of this kind treats as a refresh under
    			// request 60234.
    			setResult(2);
    			finish();
    		}
    			break;
			case 8: // 通知用户重新启动客户端
			{
				Intent intent = new Intent(WeiboDetailPageActivity.this, main.class);
				// Without SINGLE_TOP, a standard-launch main in the task is finished and started
				// again, so it receives RELOAD in its new intent.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 尝试找到回退栈中首个Activity
				intent.putExtra("RELOAD", true);
				WeiboDetailPageActivity.this.startActivity(intent);
			}
				break;
			default: {
			}
				break;
			}
		}
			break;

		default: {
		}
			break;
		}
	}
}
