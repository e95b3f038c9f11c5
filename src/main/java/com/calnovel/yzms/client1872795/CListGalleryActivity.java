package com.calnovel.yzms.client1872795;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.calnovel.yzms.client1872795.component.MyGallery;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ChoiceDialogData;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLayout;
import unnamed.GalleryLoader;
import unnamed.GalleryRefreshRunnable;
import unnamed.GalleryLabelAdapter;
import unnamed.ListPage;

/**
 * Gallery screen (type 1, uiControl 2): one item per screen width, swiped sideways. GalleryLayout
 * builds it and starts the first load; GalleryLoader fetches a page on a worker thread and
 * GalleryListUpdater merges it into contentItems (items with actions, GalleryAdapter) or
 * plainItems (pictures, GalleryImageAdapter). The page's menu actions also serve as labels:
 * tapping the title lists them, and picking one reloads the gallery for it.
 */
public class CListGalleryActivity extends BaseActivity {

	public ActionItem actionItem; // 当前列表的AppAction
	public ListPage response; // 最近读取的一页
	public Handler handler = new GalleryHandler(this);
	public ProgressDialog progressDialog;
	public boolean innerMode = false;
	/**
	 * Set by GalleryLoader while a page loads and cleared once it is shown.
	 */
	public boolean loading = false;
	/**
	 * Makes the next load bypass the cache; GalleryLoader clears it after the load.
	 */
	public boolean forceRefresh = false;
	public int page = 1;
	public int totalPages = 0;

	/**
	 * True when the next loaded page replaces the gallery instead of being appended to it.
	 */
	private boolean reset = true;
	private Runnable loadTask = new GalleryLoader(this);
	private MyGallery gallery;
	private int itemWidth;
	private int itemHeight;
	private ArrayList contentItems = new ArrayList();
	private ArrayList plainItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedIndex = -1;
	private GalleryLabelAdapter labelAdapter;
	private AlertDialog labelDialog;

	/**
	 * Returns the list itself, not a copy, so changes made through it are seen by this screen.
	 */
	public static ArrayList getContentItems(CListGalleryActivity activity) {
		return activity.contentItems;
	}

	public static ArrayList getPlainItems(CListGalleryActivity activity) {
		return activity.plainItems;
	}

	public static MyGallery getGallery(CListGalleryActivity activity) {
		return activity.gallery;
	}

	/**
	 * Returns the value it stores, so the call can stand inside an expression.
	 */
	public static MyGallery setGallery(CListGalleryActivity activity, MyGallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	/**
	 * Writes the screenWidth field inherited from BaseActivity.
	 */
	public static int setScreenWidth(CListGalleryActivity activity, int width) {
		activity.screenWidth = width;
		return width;
	}

	public static int setItemWidth(CListGalleryActivity activity, int width) {
		activity.itemWidth = width;
		return width;
	}

	public static int setItemHeight(CListGalleryActivity activity, int height) {
		activity.itemHeight = height;
		return height;
	}

	public static int getItemWidth(CListGalleryActivity activity) {
		return activity.itemWidth;
	}

	public static int getItemHeight(CListGalleryActivity activity) {
		return activity.itemHeight;
	}

	/**
	 * Side of the square a picture cell keeps while its image loads; it fits in one item.
	 */
	public static int getGridSize(CListGalleryActivity activity) {
		// The smaller side wins. For an item 320 wide and 240 high the square is 240, so it fits
		// either way.
		return Math.min(activity.itemWidth, activity.itemHeight);
	}

	public static Runnable getLoadTask(CListGalleryActivity activity) {
		return activity.loadTask;
	}

	public static boolean shouldReset(CListGalleryActivity activity) {
		return activity.reset;
	}

	/**
	 * Sets reset. true makes the next page replace the gallery; false makes it append.
	 */
	public static boolean setClearList(CListGalleryActivity activity, boolean reset) {
		activity.reset = reset;
		return reset;
	}

	public static int getSelectedIndex(CListGalleryActivity activity) {
		return activity.selectedIndex;
	}

	/**
	 * Closes the menu bar and the label list.
	 */
	public static void closeMenu(CListGalleryActivity activity) {
		// Inside the group the menu bar is the group's shared one, not this activity's own.
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
		if (activity.labelDialog != null && activity.labelDialog.isShowing())
			activity.labelDialog.dismiss();
	}

	/**
	 * Loads page 1 of the gallery for actionItem, which a label has just replaced.
	 */
	public static void loadLabel(CListGalleryActivity activity, Context context) {
		// This is -1 when the new actionItem is not among the labels, and then no label counts as
		// selected.
		activity.selectedIndex = activity.labels.indexOf(activity.actionItem);
		// false lets the cache serve the page; only refreshPage forces a fetch past it.
		activity.reload(false);
	}

	/**
	 * First page: the menu actions become the labels.
	 */
	public final void initLabels(ArrayList actions) {
		// A null list becomes an empty one, so later size() and indexOf calls need no null check.
		labels = actions != null ? actions : new ArrayList();
		// indexOf compares with equals. When actionItem is absent, the first label flagged
		// selected is used, and -1 remains if none is.
		selectedIndex = labels.indexOf(actionItem);
		if (selectedIndex < 0) {
			for (int i = 0; i < labels.size(); i++) {
				if (((ActionItem) labels.get(i)).selected) {
					selectedIndex = i;
					break;
				}
			}
		}
		labelAdapter = new GalleryLabelAdapter(this, this, labels);
	}

	/**
	 * Later pages: the labels follow the menu actions of the newest page.
	 */
	public static void updateLabels(CListGalleryActivity activity, ArrayList actions) {
		// A later page can arrive before any page has set up the labels; it then takes the
		// first-page path and builds the adapter.
		if (activity.labelAdapter == null) {
			activity.initLabels(actions);
			return;
		}
		// The list is refilled in place, so the adapter built in initLabels keeps working on the
		// same object.
		activity.labels.clear();
		if (actions != null)
			activity.labels.addAll(actions);
		activity.labelAdapter.notifyDataSetChanged();
	}

	/**
	 * The load's failure status: its choices, then retry unless noRetry is set, then close.
	 * GalleryItemClickListener maps the chosen index with the same layout.
	 */
	public final void showChoiceDialog(Context context, ChoiceDialogData data) {
		// The failed load is over; a retry or reload may start another.
		loading = false;
		// There is one slot for close, plus one for retry unless noRetry is set. With 3 actions
		// and retry there are 5 items, and close is last at 4. With noRetry there are 4, and close
		// is at 3.
		int count = data.actions.size() + 1;
		if (!data.noRetry)
			count++;
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < data.actions.size(); i++) {
			items[i] = ((ActionItem) data.actions.get(i)).title;
		}
		if (!data.noRetry)
			items[items.length - 2] = getString(R.string.retry);
		items[items.length - 1] = getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.prompt) + ":" + data.message);
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items, new GalleryItemClickListener(this, data, items));
		// Showing fails when the window is already gone; no dialog appears then.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	/**
	 * Page 1 again with a progress dialog; fromServer also bypasses the cache.
	 */
	private void reload(boolean fromServer) {
		// A reload asked for during a load is dropped, not queued; no progress dialog appears
		// then.
		if (loading)
			return;
		// This also clears a flag left set earlier, so a label reload uses the cache.
		forceRefresh = fromServer;
		reset = true;
		page = 1;
		// A new dialog is made on every reload, and progressDialog refers to the newest one.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.loadingstring1));
		// Cancelling only closes the dialog; the thread started below keeps running.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
		// The page, reset and force flags are set before this, so the loader reads them for page
		// 1.
		new Thread(loadTask).start();
	}

	private void showLabels() {
		// Before the first page (no adapter) or with no labels, tapping the title does nothing.
		if (labelAdapter == null || labels.size() <= 0)
			return;
		// A new dialog is built on each tap; labelDialog keeps the newest so closeMenu can dismiss
		// it.
		labelDialog = new AlertDialog.Builder(this).setAdapter(labelAdapter, null).create();
		try {
			labelDialog.show();
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With AnalyticsType "2", stats begin here. With "1", only the session calls in onResume
		// and onPause run.
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new GalleryLayout(this, this));
		// innerMode is read after GalleryLayout is built, so a mode set during construction
		// decides this. Inside the group the title lists no labels.
		if (!innerMode) {
			titleText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showLabels();
				}
			});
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

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnResume(this);
		}
		// Inside the group the shared title and menu bar may show another tab's page by now.
		handler.post(new GalleryRefreshRunnable(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 60234 go to onPageResult.
		if (requestCode == 60234)
			onPageResult(resultCode);
	}

	@Override
	protected void refreshPage() {
		reload(true);
	}
}
