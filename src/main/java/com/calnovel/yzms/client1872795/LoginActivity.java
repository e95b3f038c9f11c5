package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.os.Handler;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.LoginLayout;

/**
 * Log-in screen (opened from the first-run dialog with request code 1, from the user info screen
 * and as "change account" from the account list). LoginLayout builds the form; LoginTask sends the
 * name and password on a worker thread, saves the login in the "login" preferences and finishes
 * with RESULT_OK, or posts its toast through the handler.
 */
public class LoginActivity extends BaseActivity {

	/**
	 * Created on the main thread with the activity. Runnables LoginTask posts here from its worker
	 * thread therefore run on the UI thread.
	 */
	private Handler handler = new Handler();

	/**
	 * LoginTask posts its toasts through this handler, because it cannot touch views from its own
	 * thread.
	 */
	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		// mainview comes from BaseActivity.onCreate; the view calls initView itself.
		mainview.removeAllViews();
		mainview.addView(new LoginLayout(this, this));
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
