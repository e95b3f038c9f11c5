package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.ManageAccountLayout;

/**
 * Account management: a list that opens the change user name, change password, login (change
 * account) and user info screens. ManageAccountLayout fills optionList.
 */
public class ManageAccountActivity extends BaseActivity {

	/**
	 * Null until ManageAccountLayout has built the list.
	 */
	public ListView optionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			// Type "2" statistics also need the create call; type "1" only tracks sessions in
			// onResume and onPause.
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		// mainview comes from BaseActivity.onCreate; the view calls initView itself.
		mainview.removeAllViews();
		mainview.addView(new ManageAccountLayout(this, this));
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
