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
import unnamed.LabelListAdapter;
import unnamed.ListGridLayout;
import unnamed.ListItemClickListener;
import unnamed.ListLoadTask;
import unnamed.ListPage;
import unnamed.RefreshUiTask;

/**
 * Picture grid screen (type 1, uiControl 1). ListGridLayout builds it and starts the first load;
 * ListLoadTask fetches a page on a worker thread and ApplyListResultTask merges it into
 * actionItems (pictures with actions, ImageGridAdapter) or gridItems (categories,
 * ItemGridAdapter). The page's menu items also serve as labels: tapping the title lists them, and
 * picking one reloads the grid for it.
 */
public class CListGridActivity extends BaseActivity {

	public ActionItem actionItem; // 当前列表的AppAction
	public ListPage listResult; // 最近读取的一页
	public GridView gridView;
	public Handler handler = new Handler();
	public ProgressDialog progressDialog;
	public int columnWidth;
	public boolean innerMode = false;
	/**
	 * Set by ListLoadTask while a page loads and cleared once it is shown.
	 */
	public boolean loading = false;
	/**
	 * Makes the next load bypass the cache; ListLoadTask clears it after the load.
	 */
	public boolean refresh = false;
	public int page = 1;
	public int pageCount = 0;

	/**
	 * True when the next loaded page replaces the grid instead of being appended to it.
	 */
	private boolean reset = true;
	private Runnable loadTask = new ListLoadTask(this);
	private ArrayList actionItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedLabelIndex = -1;
	private LabelListAdapter labelAdapter;
	private AlertDialog labelDialog;

	/**
	 * Returns the list itself, not a copy, so the merge step fills the grid's cells through it.
	 */
	public static ArrayList actionItems(CListGridActivity activity) {
		return activity.actionItems;
	}

	public static ArrayList gridItems(CListGridActivity activity) {
		return activity.gridItems;
	}

	public static Runnable getLoadTask(CListGridActivity activity) {
		return activity.loadTask;
	}

	public static boolean shouldReset(CListGridActivity activity) {
		return activity.reset;
	}

	/**
	 * Returns the value it stores. true makes the next page replace the grid; false makes it
	 * append.
	 */
	public static boolean setReset(CListGridActivity activity, boolean reset) {
		activity.reset = reset;
		return reset;
	}

	public static int getSelectedLabelIndex(CListGridActivity activity) {
		return activity.selectedLabelIndex;
	}

	/**
	 * Called before an item's action runs: the menu bar and the label list are closed.
	 */
	public static void onItemAction(CListGridActivity activity) {
		// Inside the group the menu bar is the group's shared one, not this activity's own.
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
		if (activity.labelDialog != null && activity.labelDialog.isShowing())
			activity.labelDialog.dismiss();
	}

	/**
	 * Loads page 1 of the grid for actionItem, which a label has just replaced.
	 */
	public static void loadLabel(CListGridActivity activity, Context context) {
		// This is -1 when the new actionItem is not among the labels, and then no label counts as
		// selected.
		activity.selectedLabelIndex = activity.labels.indexOf(activity.actionItem);
		// false lets the cache serve the page; only refreshPage forces a fetch past it.
		activity.reload(false);
	}

	/**
	 * First page: the menu items become the labels.
	 */
	public final void initLabels(ArrayList menuItems) {
		// A null list becomes an empty one, so later size() and indexOf calls need no null check.
		labels = menuItems != null ? menuItems : new ArrayList();
		// indexOf compares with equals. When actionItem is absent, the first label flagged
		// selected is used, and -1 remains if none is.
		selectedLabelIndex = labels.indexOf(actionItem);
		if (selectedLabelIndex < 0) {
			for (int i = 0; i < labels.size(); i++) {
				if (((ActionItem) labels.get(i)).selected) {
					selectedLabelIndex = i;
					break;
				}
			}
		}
		labelAdapter = new LabelListAdapter(this, this, labels);
	}

	/**
	 * Later pages: the labels follow the menu items of the newest page.
	 */
	public static void updateLabels(CListGridActivity activity, ArrayList menuItems) {
		// A later page can arrive before any page has set up the labels; it then takes the
		// first-page path.
		if (activity.labelAdapter == null) {
			activity.initLabels(menuItems);
			return;
		}
		// The list is refilled in place, so the existing adapter keeps working on the same object.
		activity.labels.clear();
		if (menuItems != null)
			activity.labels.addAll(menuItems);
		activity.labelAdapter.notifyDataSetChanged();
	}

	/**
	 * The load's failure status: its actions, then retry unless noRetry is set, then close.
	 * ListItemClickListener maps the chosen index with the same layout.
	 */
	public final void showStatus(Context context, ChoiceDialogData data) {
		// The failed load is over; a retry or reload may start another.
		loading = false;
		// The spinner from reload is closed before the status shows. progressDialog is null while
		// no reload has made one.
		if (progressDialog != null)
			progressDialog.dismiss();
		// There is one slot for close, plus one for retry unless noRetry is set. With 3 actions
		// and retry there are 5 items: 0-2 are actions, 3 is retry, 4 is close.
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
		builder.setItems(items, new ListItemClickListener(this, data, items));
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
		refresh = fromServer;
		reset = true;
		page = 1;
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.loadingstring1));
		// Cancelling only closes the dialog; the thread started below keeps running.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
		// The page, reset and refresh flags are set before this, so the loader reads them for page
		// 1.
		new Thread(loadTask).start();
	}

	private void showLabels() {
		// Before the first page (no adapter) or with no labels, tapping the title does nothing.
		if (labelAdapter == null || labels.size() <= 0)
			return;
		// A new dialog is built on each tap; labelDialog keeps the newest so onItemAction can
		// dismiss it.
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
		mainview.addView(new ListGridLayout(this, this));
		// innerMode is read after ListGridLayout is built, so a mode set during construction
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
		handler.post(new RefreshUiTask(this));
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
