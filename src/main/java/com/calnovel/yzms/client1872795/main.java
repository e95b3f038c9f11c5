package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.calnovel.yzms.client1872795.modulepage.ModulePageLayout;
import com.nd.analytics.NdAnalytics;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ExitCancelClickListener;
import unnamed.ContentWebViewClient;
import unnamed.DownloadPrompt;
import unnamed.ExitAppClickListener;
import unnamed.FileChooserClient;
import unnamed.FocusOnTouchListener;
import unnamed.HomeConfig;
import unnamed.ImageDownloader;
import unnamed.LocationUpdateListener;
import unnamed.PrefsEditor;
import unnamed.PushServiceStarter;
import unnamed.StartUpTask;

/**
 * Launcher screen. It shows the splash, runs StartUpTask on a worker thread, and then (through
 * ShowContentRunnable) the home sections as an icon grid or a list, the home HTML, or the home
 * module page, with the menu grid in the footer.
 */
public class main extends Activity {

	/**
	 * Set once a saved login is found or a login / registration succeeds.
	 */
	public static boolean loggedIn = false;
	/**
	 * App preferences shared with the push binding ("haveSend", "TSID").
	 */
	public static PrefsEditor prefs;
	/**
	 * This device's push token, bound on the server by PushServiceStarter.
	 */
	public static String token = "";
	/**
	 * True once the home content is shown; until then Back leaves without asking.
	 */
	private static boolean contentReady = false;

	public HomeConfig homeConfig;
	/**
	 * Rows of the home grid or list ("ItemImage", "ItemText", "ItemComment"), filled by
	 * StartUpTask and bound by ShowContentRunnable.
	 */
	public ArrayList<HashMap<String, Object>> gridItems = new ArrayList<HashMap<String, Object>>();
	public GridView gridView;
	public ListView listView;
	public GridView menuGrid;
	/**
	 * The footer menu's items; the last one is the options cell.
	 */
	public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
	public ImageDownloader imageLoader;
	public WebView webView;

	private Handler handler = new Handler();
	private Handler notifyHandler = new Handler();
	private boolean loading = false;
	private StartUpTask startUpTask;
	private ScrollView moduleView;
	private ModulePageLayout modulePage;
	private LocationManager locationManager;
	private LocationUpdateListener locationListener;
	private Location lastLocation;
	private ValueCallback uploadCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.main);
		// Statics outlive the activity. A new launch therefore resets them: Back leaves without
		// asking, and web mode is not yet started.
		contentReady = false;
		MyApplication.webModeStarted = false;

		// This is the package name plus "_preferences", the same file the default shared
		// preferences use.
		prefs = new PrefsEditor(getSharedPreferences(
				"com.calnovel.yzms.client1872795" + "_preferences", Context.MODE_PRIVATE));
		token = readDeviceToken(this);
		imageLoader = new ImageDownloader(this);

		gridView = (GridView) findViewById(R.id.gridcatalist);
		listView = (ListView) findViewById(R.id.catalist);
		menuGrid = (GridView) findViewById(R.id.menugrid);
		moduleView = (ScrollView) findViewById(R.id.moduleBaseView);
		modulePage = (ModulePageLayout) findViewById(R.id.modulepageView);
		webView = (WebView) findViewById(R.id.contentwebview);

		// The home HTML page: images come after the text (ContentWebViewClient lifts the block).
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new ContentWebViewClient(this));
		webView.setWebChromeClient(new FileChooserClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadPrompt(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));

		startUpTask = new StartUpTask(this);
		// loading is set before the thread starts, so a RELOAD that arrives meanwhile does not
		// start a second run.
		setLoading(this, true);
		new Thread(startUpTask).start();

		// Location only refines the API parameters ("LatLon"); start-up does not wait for it.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationUpdateListener(this);
		try {
			if (locationManager != null
					&& locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				// Updates come at most every 60000 ms and only after moving 100 m.
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
						60000, 100, locationListener);
			}
		} catch (Exception e) {
			// A failure here only skips location updates; start-up goes on without them.
			e.printStackTrace();
		}
	}

	/**
	 * "RELOAD" (sent by screens asking the app to restart its content) runs the start-up again.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// This makes later getIntent calls see the new intent rather than the launch one.
		setIntent(intent);
		// The same StartUpTask instance runs again. The loading check keeps two runs from
		// overlapping.
		if (intent.getBooleanExtra("RELOAD", false) && !loading) {
			setLoading(this, true);
			new Thread(startUpTask).start();
		}
	}

	/**
	 * Once the home has handed off to a web mode screen this screen has nothing to show, so
	 * coming back to it closes it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnResume(this);
		}
		if (MyApplication.webModeStarted) {
			finish();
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
	protected void onDestroy() {
		if (locationManager != null) {
			// Stops updates to the listener, which holds this activity.
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1: login or registration from the first-run dialog.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loggedIn = true;
			onRegistered(this);
		}
		// 3: the file chooser FileChooserClient opened for the home page.
		if (requestCode == 3) {
			if (uploadCallback != null) {
				// A cancel or missing data still answers with null, so the page's pending chooser
				// completes. The callback is then cleared so it is answered only once.
				Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
				uploadCallback.onReceiveValue(result);
				uploadCallback = null;
			}
		}
	}

	/**
	 * Back steps back in the home page first; once the home is shown it asks before leaving.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event counts, so holding Back does not stack dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			if (contentReady) {
				new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure, new ExitAppClickListener(this))
						.setNegativeButton(R.string.cancel, new ExitCancelClickListener(this))
						.show();
				return true;
			}
		}
		// Before content is ready, the default handling closes the screen.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Takes the home menu actions (called from the start-up thread) and adds the options cell
	 * that MainMenuGridAdapter shows last.
	 */
	public void setMenuItems(ArrayList items) {
		ArrayList<ActionItem> list = new ArrayList<ActionItem>();
		for (int i = 0; i < items.size(); i++) {
			list.add((ActionItem) items.get(i));
		}
		// The options cell is added only when there are actions; an empty input leaves the menu
		// empty.
		if (list.size() > 0) {
			list.add(new ActionItem());
		}
		menuItems = list;
	}

	public static Handler getHandler(main a) {
		return a.handler;
	}

	public static Handler getNotifyHandler(main a) {
		return a.notifyHandler;
	}

	public static void setLoading(main a, boolean value) {
		a.loading = value;
	}

	public static boolean isContentLoading(main a) {
		return a.loading;
	}

	public static StartUpTask getStartUpTask(main a) {
		return a.startUpTask;
	}

	public static void setContentReady(boolean value) {
		contentReady = value;
	}

	/**
	 * A saved login was found: the push binding runs as after a registration.
	 */
	public static void onSavedLogin(main a) {
		onRegistered(a);
	}

	/**
	 * After a login or registration: binds the push token and starts the push service on a
	 * worker thread.
	 */
	public static void onRegistered(Context context) {
		loggedIn = true;
		// This can run from another context before main.onCreate has set prefs and token, so both
		// are filled in here when missing.
		if (prefs == null) {
			prefs = new PrefsEditor(context.getSharedPreferences(
					"com.calnovel.yzms.client1872795" + "_preferences", Context.MODE_PRIVATE));
		}
		if (token.equals("")) {
			token = readDeviceToken(context);
		}
		new Thread(new PushServiceStarter(context)).start();
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are checked; a service beyond them reads as not
		// running.
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
		if (services == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : services) {
			// Only the class name is compared, not the package.
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The "softsign" request parameter: MD5 (lower-case hex) of the app's signing certificate
	 * followed by the login string; empty when it cannot be read.
	 */
	public static String getSoftSign(main a, String loginStr) {
		try {
			Signature[] signatures = a.getPackageManager().getPackageInfo(
					a.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			// Only the first signature is used. With none, the digest covers loginStr alone.
			String cert = (signatures != null && signatures.length > 0)
					? signatures[0].toCharsString() : "";
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest((cert + loginStr).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Each byte becomes two lower-case hex digits, so the result is always 32
				// characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The scroll view that holds the home module page and carries its background (the HTML page is
	 * the webView field).
	 */
	public static ScrollView getBackgroundView(main a) {
		return a.moduleView;
	}

	public static ModulePageLayout getModuleContainer(main a) {
		return a.modulePage;
	}

	public static LocationManager getLocationManager(main a) {
		return a.locationManager;
	}

	public static Location getLastLocation(main a) {
		return a.lastLocation;
	}

	public static void setLocation(main a, Location location) {
		a.lastLocation = location;
	}

	public static ValueCallback getUploadCallback(main a) {
		return a.uploadCallback;
	}

	public static void setUploadCallback(main a, ValueCallback callback) {
		a.uploadCallback = callback;
	}

	/**
	 * The device id serves as the push token; ANDROID_ID stands in when there is none.
	 */
	private static String readDeviceToken(Context context) {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// A failure here, for example a missing phone permission, is swallowed, and ANDROID_ID
			// is tried next.
			id = tm.getDeviceId();
		} catch (Exception e) {
		}
		if (id == null || id.equals("")) {
			id = android.provider.Settings.Secure.getString(context.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
		}
		// Never null; the result is "" when neither id can be read.
		return id == null ? "" : id;
	}
}
