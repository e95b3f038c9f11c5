package com.calnovel.yzms.client1872795;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionLayout;

/**
 * The options list: scan a code, local push settings, update check, share the app and about.
 * OptionLayout builds the screen and calls initOptionList; OptionAdapter picks each row's action
 * by the option's index. The update check runs on a worker thread and posts its prompt or message
 * through handler; its dialogs and toasts use context.
 */
public class OptionListActivity extends BaseActivity {

	public ListView listView;
	/**
	 * Created on the main thread, so prompts the update check posts from its worker run on the UI
	 * thread.
	 */
	public Handler handler = new Handler();
	/**
	 * Set to the activity itself before OptionLayout is built, so everything the layout hands it
	 * to sees the activity.
	 */
	public Context context;

	/**
	 * The indexes are the ones OptionAdapter switches on: 1 scan, 2 local settings, 3 update check,
	 * 4 share, 5 about.
	 */
	public static void initOptionList(OptionListActivity activity) {
		// Needs titleText and listView already set. Each call replaces the adapter with a fresh
		// list.
		activity.titleText.setText(activity.getString(R.string.option));
		ArrayList items = new ArrayList();
		// Rows show in this order, but the number, not the position, picks the action. A new row
		// needs a new number that OptionAdapter handles.
		items.add(new OptionItem(activity, activity.getString(R.string.scancode), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.localsettings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.updatesoftware), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.share), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.about), 5));
		activity.listView.setAdapter(new OptionAdapter(activity, activity, items));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			// Type "2" statistics also need the create call; type "1" only tracks sessions in
			// onResume and onPause.
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		context = this;
		// mainview comes from BaseActivity.onCreate; the layout calls initView itself.
		mainview.removeAllViews();
		mainview.addView(new OptionLayout(this, this));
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
	}
}
