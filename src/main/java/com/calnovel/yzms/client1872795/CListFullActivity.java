package com.calnovel.yzms.client1872795;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.CatalogLayout;
import unnamed.ChoiceDialogData;
import unnamed.FullItemClickListener;
import unnamed.FullListTitleUpdateRunnable;
import unnamed.ItemListAdapter;
import unnamed.ListPage;
import unnamed.PageLoadRunnable;

/**
 * Full list screen (type 1, uiControl 4). CatalogLayout builds it and starts the first load;
 * PageLoadRunnable fetches a page on a worker thread and UpdateListRunnable merges it into
 * contentItems (posts and rows with actions, WeiboListAdapter) or plainItems (categories,
 * FullListAdapter) and fills the menu bar.
 */
public class CListFullActivity extends BaseActivity {

	public ActionItem actionItem; // 当前列表的AppAction
	public ListPage response; // 最近读取的一页
	public ListView listView;
	public Handler handler = new Handler();
	public boolean innerMode = false;
	/**
	 * Set by PageLoadRunnable while a page loads and cleared once it is shown.
	 */
	public boolean loading = false;
	/**
	 * Makes the next load bypass the cache; PageLoadRunnable clears it after the load.
	 */
	public boolean refresh = false;
	public int page = 1;
	public int pageCount = 0;

	/**
	 * True when the next loaded page replaces the list instead of being appended to it.
	 */
	private boolean reset = true;
	private Runnable loader = new PageLoadRunnable(this);
	private ArrayList contentItems = new ArrayList();
	private ArrayList plainItems = new ArrayList();

	/**
	 * Returns the list itself, not a copy, so the merge step fills the screen's rows through it.
	 */
	public static ArrayList getContentItems(CListFullActivity activity) {
		return activity.contentItems;
	}

	public static ArrayList getPlainItems(CListFullActivity activity) {
		return activity.plainItems;
	}

	public static Runnable getLoader(CListFullActivity activity) {
		return activity.loader;
	}

	public static boolean shouldReset(CListFullActivity activity) {
		return activity.reset;
	}

	/**
	 * Returns the value it stores. true makes the next page replace the list; false makes it
	 * append.
	 */
	public static boolean setReset(CListFullActivity activity, boolean reset) {
		activity.reset = reset;
		return reset;
	}

	/**
	 * Called before an item's action runs: the menu bar is closed.
	 */
	public static void beforeItemClick(CListFullActivity activity) {
		// Inside the group the menu bar is the group's shared one, not this activity's own.
		if (activity.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			activity.menuBar.hide();
	}

	/**
	 * Does only what beforeItemClick does; nothing is recorded about the click.
	 */
	public static void markItemClicked(CListFullActivity activity) {
		beforeItemClick(activity);
	}

	/**
	 * Before the first load: the list shows one "loading" row.
	 */
	public static void prepareLoad(CListFullActivity activity) {
		activity.showLoadingRow();
	}

	/**
	 * Before a reload from page 1: the list shows one "loading" row until the page arrives.
	 */
	public static void prepareReload(CListFullActivity activity) {
		activity.showLoadingRow();
	}

	/**
	 * The menu's refresh entry: page 1 again, fetched past the cache.
	 */
	public static void refresh(CListFullActivity activity, Context context) {
		// The menu bar is closed before the list is swapped for the loading row.
		beforeItemClick(activity);
		activity.reload();
	}

	/**
	 * The load's failure status: its choices, then retry unless noRetry is set, then close.
	 * FullItemClickListener maps the chosen index with the same layout.
	 */
	public final void showChoiceDialog(Context context, ChoiceDialogData data) {
		// The failed load is over; a retry or reload may start another.
		loading = false;
		// There is one slot for close, plus one for retry unless noRetry is set. With 2 choices
		// and retry there are 4 items: 0-1 are choices, 2 is retry, 3 is close. With noRetry,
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
		builder.setItems(items, new FullItemClickListener(this, data, items));
		// Showing fails when the window is already gone; no dialog appears then.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	/**
	 * The adapter is replaced, so earlier rows disappear until the next page is merged.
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
		if (loading)
			return;
		// Every reload here sets refresh, so both the menu entry and refreshPage fetch past the
		// cache.
		refresh = true;
		// These fields are set before the thread starts, so the loader fetches page 1 and replaces
		// the list.
		reset = true;
		page = 1;
		showLoadingRow();
		new Thread(loader).start();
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
		// Clears whatever the base layout put in mainview before the catalog layout is added.
		mainview.removeAllViews();
		mainview.addView(new CatalogLayout(this, this));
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
		// Inside the group the shared title may show another tab's page by now.
		handler.post(new FullListTitleUpdateRunnable(this));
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
		reload();
	}
}
