package com.calnovel.yzms.client1872795;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.CatalogView;
import unnamed.ChoiceDialogData;
import unnamed.ContentLoader;
import unnamed.ListChoiceClickListener;
import unnamed.ItemListAdapter;
import unnamed.LabelAdapter;
import unnamed.ListPage;
import unnamed.TitleUpdateRunnable;

/**
 * Plain list screen (type 1, uiControl 5, 6 and any other without a screen of its own). CatalogView
 * builds it and starts the first load; ContentLoader fetches a page on a worker thread and
 * ListRefreshRunnable merges it into actionItems (rows with actions, MixedListAdapter) or gridItems
 * (categories, PlainListAdapter). The page's menu actions also serve as labels: tapping the title
 * lists them, and picking one reloads the list for it.
 */
public class CListActivity extends BaseActivity {

	/**
	 * The action whose list is shown; reloadForItem looks it up among the labels to mark the
	 * selected one.
	 */
	public ActionItem actionItem; // 当前列表的AppAction
	public ListPage listData; // 最近读取的一页
	public ListView listView;
	/**
	 * Set by ContentLoader while a page loads and cleared once it is shown; the scroll listener
	 * starts no second load meanwhile.
	 */
	public boolean isLoading = false;
	public boolean summaryOnly = false;
	public int pageIndex = 1;
	public int pageCount = 0;

	private int uiControl = 0;
	private boolean bigIcon = false;
	private boolean innerMode = false;
	/**
	 * True when the next loaded page replaces the list instead of being appended to it.
	 */
	private boolean reset = true;
	private Handler handler = new Handler();
	private Runnable loader = new ContentLoader(this);
	private ArrayList actionItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedIndex = -1;
	private LabelAdapter labelAdapter;
	private AlertDialog labelDialog;

	/**
	 * Returns the list itself, not a copy, so changes made through it are seen by this screen.
	 */
	public static ArrayList getActionItems(CListActivity activity) {
		return activity.actionItems;
	}

	public static ArrayList getGridItems(CListActivity activity) {
		return activity.gridItems;
	}

	public static Handler getHandler(CListActivity activity) {
		return activity.handler;
	}

	public static Runnable getLoader(CListActivity activity) {
		return activity.loader;
	}

	/**
	 * 5 draws shop rows with big pictures, 0 with small ones; other values show plain rows only.
	 */
	public static int getListStyle(CListActivity activity) {
		// bigIcon comes from the BIGICON extra and overrides uiControl, so any uiControl draws big
		// pictures when it is set.
		if (activity.bigIcon)
			return 5;
		return activity.uiControl;
	}

	/**
	 * Returns the value it stores, so the call can stand inside an expression.
	 */
	public static int setUiControl(CListActivity activity, int uiControl) {
		activity.uiControl = uiControl;
		return uiControl;
	}

	public static boolean isInnerMode(CListActivity activity) {
		return activity.innerMode;
	}

	public static boolean setInnerMode(CListActivity activity, boolean innerMode) {
		activity.innerMode = innerMode;
		return innerMode;
	}

	public static boolean shouldReset(CListActivity activity) {
		return activity.reset;
	}

	public static boolean setReset(CListActivity activity, boolean reset) {
		activity.reset = reset;
		return reset;
	}

	public static int getSelectedIndex(CListActivity activity) {
		return activity.selectedIndex;
	}

	/**
	 * Called before an item's action runs: the menu bar and the label list are closed.
	 */
	public static void onItemAction(CListActivity activity) {
		// Inside the group the menu bar is the group's shared one, not this activity's own.
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
		closeLabels(activity);
	}

	public static void closeLabels(CListActivity activity) {
		if (activity.labelDialog != null && activity.labelDialog.isShowing())
			activity.labelDialog.dismiss();
	}

	/**
	 * Before the first load: the list shows one "loading" row.
	 */
	public static void prepareLoading(CListActivity activity) {
		activity.showLoadingRow();
	}

	/**
	 * Before a reload from page 1: the list shows one "loading" row until the page arrives.
	 */
	public static void prepareRefresh(CListActivity activity) {
		activity.showLoadingRow();
	}

	/**
	 * Loads page 1 of the list for actionItem, which a label has just replaced.
	 */
	public static void reloadForItem(CListActivity activity, Context context) {
		// This is -1 when the new actionItem is not among the labels, and then no label counts as
		// selected.
		activity.selectedIndex = activity.labels.indexOf(activity.actionItem);
		activity.reload();
	}

	/**
	 * First page: the menu actions become the labels.
	 */
	public final void initActions(ArrayList actions) {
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
		labelAdapter = new LabelAdapter(this, this, labels);
	}

	/**
	 * Later pages: the labels follow the menu actions of the newest page.
	 */
	public static void updateActions(CListActivity activity, ArrayList actions) {
		// A later page can arrive before any page has set up the labels; it then takes the
		// first-page path and builds the adapter.
		if (activity.labelAdapter == null) {
			activity.initActions(actions);
			return;
		}
		// The list is refilled in place, so the adapter built in initActions keeps working on the
		// same object.
		activity.labels.clear();
		if (actions != null)
			activity.labels.addAll(actions);
		activity.labelAdapter.notifyDataSetChanged();
	}

	/**
	 * The load's failure status: its actions, then retry unless noRetry is set, then close.
	 * ListChoiceClickListener maps the chosen index with the same layout.
	 */
	public final void showChoiceDialog(Context context, ChoiceDialogData data) {
		// The failed load is over; a retry or reload may start another.
		isLoading = false;
		// There is one slot for close, plus one for retry unless noRetry is set. With 3 actions
		// and retry there are 5 items: 0-2 are actions, 3 is retry, 4 is close. With noRetry there
		// are 4, and close is at 3.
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
		builder.setItems(items, new ListChoiceClickListener(this, data, items));
		// Showing fails when the window is already gone; no dialog appears then.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	/**
	 * The adapter is replaced, so the rows shown before disappear until the next page is merged.
	 */
	private void showLoadingRow() {
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", getString(R.string.loadingstring1));
		rows.add(row);
		listView.setAdapter(new ItemListAdapter(this, rows, R.layout.listresultitem, new String[] { "text" },
				new int[] { R.id.loadingtext }));
	}

	private void reload() {
		// A reload asked for during a load is dropped, not queued.
		if (isLoading)
			return;
		// reset and pageIndex are set before the thread starts, so the loader fetches page 1 and
		// replaces the list.
		reset = true;
		pageIndex = 1;
		showLoadingRow();
		new Thread(loader).start();
	}

	private void showLabels() {
		// Before the first page (no adapter) or with no labels, tapping the title does nothing.
		if (labelAdapter == null || labels.size() <= 0)
			return;
		// No click listener is given here. A new dialog is built on each tap; labelDialog keeps
		// the newest so closeLabels can dismiss it.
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
		// Without the extra, rows use small pictures unless uiControl says otherwise.
		bigIcon = getIntent().getBooleanExtra("BIGICON", false);
		// Clears whatever the base layout put in mainview before the catalog view is added.
		mainview.removeAllViews();
		mainview.addView(new CatalogView(this, this));
		// innerMode is read after CatalogView is built, so a mode set during construction decides
		// this. Inside the group the title gets no listener and lists no labels.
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
		handler.post(new TitleUpdateRunnable(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 60234 go to onPageResult; the others get only the
		// superclass handling.
		if (requestCode == 60234)
			onPageResult(resultCode);
	}

	@Override
	protected void refreshPage() {
		// This is the same reload as a label pick; this screen has no flag to bypass the cache.
		reload();
	}
}
