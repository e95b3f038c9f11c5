package com.calnovel.yzms.client1872795;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ChoiceDialogData;
import unnamed.DataLoadTask;
import unnamed.GridLayoutView;
import unnamed.GridImgTxtLabelAdapter;
import unnamed.ListContentUpdater;
import unnamed.ListDialogClickListener;
import unnamed.ListPage;

/**
 * Image-and-text grid screen (type 1, uiControl 3). GridLayoutView builds it and starts the first
 * load; DataLoadTask fetches a page on a worker thread and UpdateViewRunnable merges it into
 * imageItems (cells with actions, GridItemAdapter) or gridItems (categories, GridAdapter). The
 * page's labels are listed when the title is tapped, and picking one reloads the grid for it.
 */
public class CListGridImgTxtActivity extends BaseActivity {

	public ActionItem actionItem; // 当前列表的AppAction
	public ListPage pageData; // 最近读取的一页
	public GridView gridView;
	public Handler handler = new Handler();
	public ProgressDialog progressDialog;
	/**
	 * The failure dialog; ListDialogClickListener closes it on any choice.
	 */
	public AlertDialog listDialog;
	public int columnWidth;
	public boolean innerMode = false;
	/**
	 * Set by DataLoadTask while a page loads and cleared once it is shown.
	 */
	public boolean isLoading = false;
	/**
	 * Makes the next load bypass the cache; DataLoadTask clears it after the load.
	 */
	public boolean forceRefresh = false;
	public int pageIndex = 1;
	public int pageCount = 0;

	/**
	 * True when the next loaded page replaces the grid instead of being appended to it.
	 */
	private boolean reset = true;
	private Runnable loadTask = new DataLoadTask(this);
	private ArrayList imageItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedIndex = -1;
	private GridImgTxtLabelAdapter labelAdapter;
	private AlertDialog labelDialog;

	/**
	 * Returns the list itself, not a copy, so changes made through it are seen by this grid.
	 */
	public static ArrayList getImageItemList(CListGridImgTxtActivity activity) {
		return activity.imageItems;
	}

	public static ArrayList getGridItemList(CListGridImgTxtActivity activity) {
		return activity.gridItems;
	}

	public static Runnable getLoadTask(CListGridImgTxtActivity activity) {
		return activity.loadTask;
	}

	public static boolean shouldReset(CListGridImgTxtActivity activity) {
		return activity.reset;
	}

	/**
	 * true: the next page replaces the grid; false: it is appended.
	 */
	public static boolean setReset(CListGridImgTxtActivity activity, boolean reset) {
		activity.reset = reset;
		return reset;
	}

	public static int getSelectedIndex(CListGridImgTxtActivity activity) {
		return activity.selectedIndex;
	}

	/**
	 * Closes the menu bar and the label list.
	 */
	public static void closeMenu(CListGridImgTxtActivity activity) {
		// Inside the group the menu bar is the group's shared one, not this activity's own.
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
		if (activity.labelDialog != null && activity.labelDialog.isShowing())
			activity.labelDialog.dismiss();
	}

	/**
	 * Called before a cell or label is acted on.
	 */
	public static void onItemAction(CListGridImgTxtActivity activity) {
		// Does exactly what closeMenu does.
		closeMenu(activity);
	}

	/**
	 * Loads page 1 of the grid for actionItem, which a label has just replaced.
	 */
	public static void reload(CListGridImgTxtActivity activity, Context context) {
		// This is the static overload. It records the label index, -1 when actionItem is absent,
		// and then calls the private reload with false, so the cache may serve the page.
		activity.selectedIndex = activity.labels.indexOf(activity.actionItem);
		activity.reload(false);
	}

	/**
	 * First page: the page's labels become the label list.
	 */
	public final void initLabels(ArrayList pageLabels) {
		// A null list becomes an empty one, so later size() and indexOf calls need no null check.
		labels = pageLabels != null ? pageLabels : new ArrayList();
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
		labelAdapter = new GridImgTxtLabelAdapter(this, this, labels);
	}

	/**
	 * Later pages: the label list follows the labels of the newest page.
	 */
	public static void updateLabels(CListGridImgTxtActivity activity, ArrayList pageLabels) {
		// A later page can arrive before any page has set up the labels; it then takes the
		// first-page path.
		if (activity.labelAdapter == null) {
			activity.initLabels(pageLabels);
			return;
		}
		// The list is refilled in place, so the existing adapter keeps working on the same object.
		activity.labels.clear();
		if (pageLabels != null)
			activity.labels.addAll(pageLabels);
		activity.labelAdapter.notifyDataSetChanged();
	}

	/**
	 * The load's failure status: its actions, then retry unless noRetry is set, then close.
	 * ListDialogClickListener maps the chosen index with the same layout.
	 */
	public final void showChoiceDialog(Context context, ChoiceDialogData data) {
		// The failed load is over; a retry or reload may start another.
		isLoading = false;
		// The spinner from reload is closed before the status shows. progressDialog is null while
		// no reload has made one.
		if (progressDialog != null)
			progressDialog.dismiss();
		// There is one slot for close, plus one for retry unless noRetry is set. With 2 actions
		// and retry there are 4 items: 0-1 are actions, 2 is retry, 3 is close. With noRetry,
		// close is at 2.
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
		builder.setItems(items, new ListDialogClickListener(this, data, items));
		// Showing fails when the window is already gone; no dialog appears then.
		try {
			// The dialog is stored before show(), so listDialog is set even when showing fails.
			listDialog = builder.create();
			listDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Page 1 again with a progress dialog; fromServer also bypasses the cache.
	 */
	private void reload(boolean fromServer) {
		// A reload asked for during a load is dropped, not queued; no progress dialog appears
		// then.
		if (isLoading)
			return;
		// This also clears a flag left set earlier, so a label reload uses the cache.
		forceRefresh = fromServer;
		reset = true;
		pageIndex = 1;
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

	private void showLabelList() {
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
		mainview.addView(new GridLayoutView(this, this));
		// innerMode is read after GridLayoutView is built, so a mode set during construction
		// decides this. Inside the group the title lists no labels.
		if (!innerMode) {
			titleText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showLabelList();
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
		handler.post(new ListContentUpdater(this));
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
		// true makes this reload fetch past the cache, unlike a label pick.
		reload(true);
	}
}
