package com.calnovel.yzms.client1872795;

import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.UserInfoView;

/**
 * Shows the stored user name and password of the "login" preferences, with a button to log out
 * (or, with no login stored, to log in, register or register automatically). UserInfoView builds it.
 */
public class UserInfoActivity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Analytics type "2" also needs a create hook; type "1" only tracks sessions in onResume
		// and onPause.
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		// mainview comes from BaseActivity.onCreate; the view calls initView itself.
		mainview.removeAllViews();
		// UserInfoView takes this activity twice, as context and as its owner.
		mainview.addView(new UserInfoView(this, this));
	}

	@Override
	protected void onPause() {
		// super first, then the analytics pause matching the start in onResume.
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnPause(this);
		}
	}

	@Override
	protected void onResume() {
		// Starts the session that onPause stops, for both analytics types.
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnResume(this);
		}
	}
}
