package com.calnovel.yzms.client1872795;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.component.MyScrollView;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ChoiceDialogData;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetailUpdater;
import unnamed.CommodityDetailView;
import unnamed.CommodityLoadTask;
import unnamed.CommodityRefreshTask;
import unnamed.ShowPage;

/**
 * Goods page (type 2, uiControl 2): CommodityDetailView lays out the page and starts
 * CommodityLoadTask on a worker thread; the loaded goods are bound by CommodityDetailUpdater on the
 * UI thread. Views, actions and load state are read and set by the page's parts through the
 * static get/set methods below. In inner mode (inside ContentActivityGroup) the group's menu bar
 * and title are used.
 */
public class CommodityDetailPageActivity extends BaseActivity { // 商品详情页

	/** Related goods of the loaded page, read by GoodsListAdapter when it is built. */
	public ArrayList goodsList = new ArrayList();

	/**
	 * Null until setActionItem is called; this page does not read the intent itself.
	 */
	private ActionItem actionItem; // 传递过来的AppAction协议
	/**
	 * True inside ContentActivityGroup. The group's static menu bar is then used instead of this
	 * page's own.
	 */
	private boolean innerMode = false;
	/** Set while a load runs, so a second load does not start; the load's end clears it. */
	private boolean loading = false;
	private ShowPage pageData;
	private ProgressDialog progressDialog;
	private Handler handler = new Handler();
	/**
	 * One runnable is reused by every load. refreshPage runs it on a fresh thread each time.
	 */
	private Runnable loadTask = new CommodityLoadTask(this);

	private ActionItem buyAction;
	private ActionItem remarkAction;
	private ActionItem goodsInfoAction;
	private ActionItem shopAction;
	/**
	 * A one-element array until a load sets the URLs, so index 0 can be read before then.
	 */
	private String[] pictureUrls = new String[] { "" };

	private MyScrollView scrollView;
	private ImageView goodsPicture;
	private TextView goodsTitleText;
	private TextView promotionNameText;
	private TextView promotionPriceText;
	private TextView originalPriceText;
	private TextView expressFeeText;
	private TextView volumeText;
	private TextView deadlineText;
	private RelativeLayout buyGoodsLayout;
	private TextView buyGoodsText;
	private RelativeLayout remarkLayout;
	private TextView remarkText;
	private TextView remarkUserNameText;
	private TextView remarkUserTimeText;
	private RelativeLayout goodsInfoLayout;
	private TextView goodsInfoText;
	private RelativeLayout ownerShopLayout;
	private ImageView shopLogo;
	private TextView shopNameText;
	private ImageView shopScore;
	private TextView gotoShopButton;
	private RelativeLayout relateLayout;
	private GridView relateGoodsGrid;
	private ImageView shareButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		// The view builds the page, fills the view fields through the static setters and starts
		// the first load.
		mainview.addView(new CommodityDetailView(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// "1" uses NdAnalytics sessions and "2" uses AppUtils stats. Other values record nothing.
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnResume(this);
		}
		// Coming back, the menu bar and title are set again for this page.
		handler.post(new CommodityRefreshTask(this));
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

	/**
	 * Applies a load's status; called on the load thread for the goods' own status and on the UI
	 * thread for a failed page. A successful status binds the loaded goods. A failed one ends the
	 * load and offers its actions, then retry unless noRetry is set, then close; for 2 actions
	 * and noRetry false the list is [a0, a1, retry, close]. ChoiceDialogListener maps the chosen
	 * index with the same layout.
	 */
	public void applyResult(Context context, ChoiceDialogData status) {
		// On success this may run on the load thread, so the binding is posted to the UI thread.
		// pageData must already hold the loaded page, since its detail is read here.
		if (status.success) {
			handler.post(new CommodityDetailUpdater(this, pageData.detail, this));
			return;
		}
		// Cleared before the dialog, so a retry or a refresh can start a new load.
		loading = false;
		progressDialog.dismiss();

		// One slot per action plus close, plus one more for retry unless noRetry is set. With 2
		// actions and noRetry true the list is [a0, a1, close].
		int count = status.actions.size() + 1;
		if (!status.noRetry)
			count++;
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++)
			items[i] = ((ActionItem) status.actions.get(i)).title;
		if (!status.noRetry)
			items[count - 2] = getString(R.string.retry);
		items[count - 1] = getString(R.string.close);

		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The title is the prompt string, a colon, then the status message.
		builder.setTitle(getString(R.string.prompt) + ":" + status.message);
		builder.setIcon(R.drawable.icon32x32);
		// The listener gets this same items array and status, so its index mapping must follow the
		// layout built above.
		builder.setItems(items, new ChoiceDialogListener(this, status, items));
		// The dialog is made on the UI thread; an error there, such as a closed window, is
		// swallowed and no dialog shows.
		handler.post(new Runnable() {
			public void run() {
				try {
					builder.create().show();
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Called before every navigation from this page: the open menu bar, the group's in inner
	 * mode, is closed.
	 */
	public static void prepareNavigation(CommodityDetailPageActivity activity) {
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only this request code reaches onPageResult. Other results go no further than super.
		if (requestCode == 60234)
			onPageResult(resultCode);
	}

	@Override
	protected void refreshPage() {
		// A refresh while a load runs does nothing. progressDialog must be set before the first
		// refresh, because it is shown here.
		if (!loading) {
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	// 供页面各部分读写本Activity状态的静态访问方法
	public static Handler getHandler(CommodityDetailPageActivity activity) {
		return activity.handler;
	}

	public static Runnable getLoadTask(CommodityDetailPageActivity activity) {
		return activity.loadTask;
	}

	public static boolean isLoading(CommodityDetailPageActivity activity) {
		return activity.loading;
	}

	/**
	 * Like the other setters here, this returns the value it stores, so a caller can set and use
	 * it in one expression.
	 */
	public static boolean setLoading(CommodityDetailPageActivity activity, boolean loading) {
		activity.loading = loading;
		return loading;
	}

	public static boolean isInnerMode(CommodityDetailPageActivity activity) {
		return activity.innerMode;
	}

	public static boolean setInnerMode(CommodityDetailPageActivity activity, boolean innerMode) {
		activity.innerMode = innerMode;
		return innerMode;
	}

	public static ActionItem getActionItem(CommodityDetailPageActivity activity) {
		return activity.actionItem;
	}

	public static ActionItem setActionItem(CommodityDetailPageActivity activity, ActionItem item) {
		activity.actionItem = item;
		return item;
	}

	public static ShowPage getPageData(CommodityDetailPageActivity activity) {
		// Null until setPageData is called. applyResult reads its detail on a successful status.
		return activity.pageData;
	}

	public static ShowPage setPageData(CommodityDetailPageActivity activity, ShowPage page) {
		activity.pageData = page;
		return page;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageActivity activity) {
		// Null until setProgressDialog is called. applyResult and refreshPage both use it.
		return activity.progressDialog;
	}

	public static ProgressDialog setProgressDialog(CommodityDetailPageActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
		return dialog;
	}

	public static ActionItem getBuyAction(CommodityDetailPageActivity activity) {
		return activity.buyAction;
	}

	public static ActionItem setBuyAction(CommodityDetailPageActivity activity, ActionItem action) {
		activity.buyAction = action;
		return action;
	}

	public static ActionItem getRemarkAction(CommodityDetailPageActivity activity) {
		return activity.remarkAction;
	}

	public static ActionItem setRemarkAction(CommodityDetailPageActivity activity, ActionItem action) {
		activity.remarkAction = action;
		return action;
	}

	public static ActionItem getGoodsInfoAction(CommodityDetailPageActivity activity) {
		return activity.goodsInfoAction;
	}

	public static ActionItem setGoodsInfoAction(CommodityDetailPageActivity activity, ActionItem action) {
		activity.goodsInfoAction = action;
		return action;
	}

	public static ActionItem getShopAction(CommodityDetailPageActivity activity) {
		return activity.shopAction;
	}

	public static ActionItem setShopAction(CommodityDetailPageActivity activity, ActionItem action) {
		activity.shopAction = action;
		return action;
	}

	public static String[] getPictureUrls(CommodityDetailPageActivity activity) {
		// Returns the array itself, so writing into it changes the page's URLs.
		return activity.pictureUrls;
	}

	public static String[] setPictureUrls(CommodityDetailPageActivity activity, String[] urls) {
		activity.pictureUrls = urls;
		return urls;
	}

	public static MyScrollView getScrollView(CommodityDetailPageActivity activity) {
		return activity.scrollView;
	}

	public static MyScrollView setScrollView(CommodityDetailPageActivity activity, MyScrollView view) {
		activity.scrollView = view;
		return view;
	}

	public static ImageView getGoodsPicture(CommodityDetailPageActivity activity) {
		return activity.goodsPicture;
	}

	public static ImageView setGoodsPicture(CommodityDetailPageActivity activity, ImageView view) {
		activity.goodsPicture = view;
		return view;
	}

	/**
	 * The goods' name on the page, not the title bar's titleText.
	 */
	public static TextView getGoodsTitleText(CommodityDetailPageActivity activity) {
		return activity.goodsTitleText;
	}

	public static TextView setGoodsTitleText(CommodityDetailPageActivity activity, TextView view) {
		activity.goodsTitleText = view;
		return view;
	}

	public static TextView getPromotionNameText(CommodityDetailPageActivity activity) {
		return activity.promotionNameText;
	}

	public static TextView setPromotionNameText(CommodityDetailPageActivity activity, TextView view) {
		activity.promotionNameText = view;
		return view;
	}

	public static TextView getPromotionPriceText(CommodityDetailPageActivity activity) {
		return activity.promotionPriceText;
	}

	public static TextView setPromotionPriceText(CommodityDetailPageActivity activity, TextView view) {
		activity.promotionPriceText = view;
		return view;
	}

	public static TextView getOriginalPriceText(CommodityDetailPageActivity activity) {
		return activity.originalPriceText;
	}

	public static TextView setOriginalPriceText(CommodityDetailPageActivity activity, TextView view) {
		activity.originalPriceText = view;
		return view;
	}

	public static TextView getExpressFeeText(CommodityDetailPageActivity activity) {
		return activity.expressFeeText;
	}

	public static TextView setExpressFeeText(CommodityDetailPageActivity activity, TextView view) {
		activity.expressFeeText = view;
		return view;
	}

	public static TextView getVolumeText(CommodityDetailPageActivity activity) {
		return activity.volumeText;
	}

	public static TextView setVolumeText(CommodityDetailPageActivity activity, TextView view) {
		activity.volumeText = view;
		return view;
	}

	public static TextView getDeadlineText(CommodityDetailPageActivity activity) {
		return activity.deadlineText;
	}

	public static TextView setDeadlineText(CommodityDetailPageActivity activity, TextView view) {
		activity.deadlineText = view;
		return view;
	}

	public static RelativeLayout getBuyGoodsLayout(CommodityDetailPageActivity activity) {
		return activity.buyGoodsLayout;
	}

	public static RelativeLayout setBuyGoodsLayout(CommodityDetailPageActivity activity, RelativeLayout layout) {
		activity.buyGoodsLayout = layout;
		return layout;
	}

	public static TextView getBuyGoodsText(CommodityDetailPageActivity activity) {
		return activity.buyGoodsText;
	}

	public static TextView setBuyGoodsText(CommodityDetailPageActivity activity, TextView view) {
		activity.buyGoodsText = view;
		return view;
	}

	public static RelativeLayout getRemarkLayout(CommodityDetailPageActivity activity) {
		return activity.remarkLayout;
	}

	public static RelativeLayout setRemarkLayout(CommodityDetailPageActivity activity, RelativeLayout layout) {
		activity.remarkLayout = layout;
		return layout;
	}

	public static TextView getRemarkText(CommodityDetailPageActivity activity) {
		return activity.remarkText;
	}

	public static TextView setRemarkText(CommodityDetailPageActivity activity, TextView view) {
		activity.remarkText = view;
		return view;
	}

	public static TextView getRemarkUserNameText(CommodityDetailPageActivity activity) {
		return activity.remarkUserNameText;
	}

	public static TextView setRemarkUserNameText(CommodityDetailPageActivity activity, TextView view) {
		activity.remarkUserNameText = view;
		return view;
	}

	public static TextView getRemarkUserTimeText(CommodityDetailPageActivity activity) {
		return activity.remarkUserTimeText;
	}

	public static TextView setRemarkUserTimeText(CommodityDetailPageActivity activity, TextView view) {
		activity.remarkUserTimeText = view;
		return view;
	}

	public static RelativeLayout getGoodsInfoLayout(CommodityDetailPageActivity activity) {
		return activity.goodsInfoLayout;
	}

	public static RelativeLayout setGoodsInfoLayout(CommodityDetailPageActivity activity, RelativeLayout layout) {
		activity.goodsInfoLayout = layout;
		return layout;
	}

	public static TextView getGoodsInfoText(CommodityDetailPageActivity activity) {
		return activity.goodsInfoText;
	}

	public static TextView setGoodsInfoText(CommodityDetailPageActivity activity, TextView view) {
		activity.goodsInfoText = view;
		return view;
	}

	public static RelativeLayout getOwnerShopLayout(CommodityDetailPageActivity activity) {
		return activity.ownerShopLayout;
	}

	public static RelativeLayout setOwnerShopLayout(CommodityDetailPageActivity activity, RelativeLayout layout) {
		activity.ownerShopLayout = layout;
		return layout;
	}

	public static ImageView getShopLogo(CommodityDetailPageActivity activity) {
		return activity.shopLogo;
	}

	public static ImageView setShopLogo(CommodityDetailPageActivity activity, ImageView view) {
		activity.shopLogo = view;
		return view;
	}

	public static TextView getShopNameText(CommodityDetailPageActivity activity) {
		return activity.shopNameText;
	}

	public static TextView setShopNameText(CommodityDetailPageActivity activity, TextView view) {
		activity.shopNameText = view;
		return view;
	}

	public static ImageView getShopScore(CommodityDetailPageActivity activity) {
		return activity.shopScore;
	}

	public static ImageView setShopScore(CommodityDetailPageActivity activity, ImageView view) {
		activity.shopScore = view;
		return view;
	}

	public static TextView getGotoShopButton(CommodityDetailPageActivity activity) {
		return activity.gotoShopButton;
	}

	public static TextView setGotoShopButton(CommodityDetailPageActivity activity, TextView view) {
		activity.gotoShopButton = view;
		return view;
	}

	public static RelativeLayout getRelateLayout(CommodityDetailPageActivity activity) {
		return activity.relateLayout;
	}

	public static RelativeLayout setRelateLayout(CommodityDetailPageActivity activity, RelativeLayout layout) {
		activity.relateLayout = layout;
		return layout;
	}

	public static GridView getRelateGoodsGrid(CommodityDetailPageActivity activity) {
		return activity.relateGoodsGrid;
	}

	public static GridView setRelateGoodsGrid(CommodityDetailPageActivity activity, GridView view) {
		activity.relateGoodsGrid = view;
		return view;
	}

	public static ImageView getShareButton(CommodityDetailPageActivity activity) {
		return activity.shareButton;
	}

	public static ImageView setShareButton(CommodityDetailPageActivity activity, ImageView view) {
		activity.shareButton = view;
		return view;
	}
}
