package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.CookieSyncManager;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.AppUtils;

/**
 * The application: keeps the open activities so the app can close them all at exit, the
 * web-mode state and the WeChat API handle, and sets main.loggedIn from the saved login.
 */
public class MyApplication extends Application {

	/**
	 * The running application.
	 */
	public static MyApplication instance;
	public static Context context;
	/**
	 * Set when the home configuration hands off to HtmlModeActivity or PhoneGap.
	 */
	public static boolean webModeStarted = false;
	public static IWXAPI wxApi;

	/**
	 * Cleared when the map SDK reports that it cannot start.
	 */
	public boolean mapAvailable = true;

	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// The application's onCreate runs before any activity's, so activities can call
		// instance.addActivity in their own onCreate.
		instance = this;
		context = getApplicationContext();
		// The web clients sync cookies after each page through the shared manager.
		CookieSyncManager.createInstance(this);
		// A saved login string means the user is logged in.
		main.loggedIn = !getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "").equals("");
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.WXAppID));
		// Both calls use the same WXAppID resource.
		wxApi.registerApp(getString(R.string.WXAppID));
	}

	public void addActivity(Activity activity) {
		// An activity is kept only once, even when added twice.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void finishAll() {
		for (Activity activity : activities) {
			// Activities already finishing are left alone. The list is then emptied, so finished
			// activities are not held on to.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	/**
	 * Closes every screen and ends the statistics session; callers end the process after.
	 */
	public void exit() {
		finishAll();
		// Only type "2" statistics have an exit call.
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnExit(this);
		}
	}
}
