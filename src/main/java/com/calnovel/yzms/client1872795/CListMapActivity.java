package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.calnovel.yzms.client1872795.view.BaseMenuBar;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.MapListCloseClickListener;
import unnamed.ListPage;
import unnamed.LocationClickListener;
import unnamed.MapGeneralListener;
import unnamed.MapItemOverlay;
import unnamed.MapListMenuClickListener;
import unnamed.MapLoadTask;
import unnamed.MapLocationListener;

/**
 * Map list (type 1, uiControl 10, when R.string.showMap is "1"): page 1 of the list is loaded on
 * a worker thread (MapLoadTask); the map is centred on the first place and every place with a
 * position gets a mark (MapCenterTask, MapItemOverlay). A tap on a mark shows its name in the
 * pop-up, a second tap opens its default action (the map card for action type 16). The location
 * button (LocationClickListener) turns the user's position on the map on and off.
 */
public class CListMapActivity extends BaseActivity {

	/**
	 * Static, so refreshLocation and the other static helpers act on the map of the most recently
	 * created map screen.
	 */
	public static MapView mapView;
	/**
	 * The pop-up over the tapped mark (layout/map_popview), added to the map by MapCenterTask.
	 */
	public static View popupView;

	public ActionItem actionItem;
	public ListPage locationResult;
	public MapItemOverlay overlay;
	/**
	 * The marks' items: MapItemOverlay fills the list, MapCenterTask hands it to the overlay.
	 */
	public ArrayList overlayItems = new ArrayList();
	/**
	 * This is the same list object as overlayItems, not a copy. An item added under either name
	 * shows under both.
	 */
	public ArrayList overlayItem = overlayItems;
	public LocationClient locationClient;
	public LocationData locData;
	/**
	 * The user's position on the map; it also draws the compass.
	 */
	public MyLocationOverlay locationOverlay;
	/**
	 * This is the same object as locationOverlay (set in onCreate), so a change made through
	 * compass is a change to locationOverlay.
	 */
	public MyLocationOverlay compass;
	/**
	 * The menu bar; the title bar's menu button (MapListMenuClickListener) toggles it.
	 */
	public BaseMenuBar mapMenuBar;

	private BMapManager mapManager;
	private MapController mapController;
	private View locationButton;
	private Handler handler = new Handler();
	private ArrayList locations = new ArrayList();
	/**
	 * -1 until a mark is tapped.
	 */
	private int selectedIndex = -1;
	private boolean locating = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The manager is initialised with MapKey and started before maplist is inflated, because
		// the MapView in that layout needs a started BMapManager.
		mapManager = new BMapManager(getApplication());
		mapManager.init(getString(R.string.MapKey), new MapGeneralListener());
		mapManager.start();

		// initView sets titleText, menuBar, btn_left and btn_menu, which are used just below, so
		// it must come first.
		initView();
		titleText.setText(actionItem.title);
		mapMenuBar = menuBar;
		mapMenuBar.setlistAdapter(this, null);
		btn_left.setOnClickListener(new MapListCloseClickListener(this));
		btn_menu.setOnClickListener(new MapListMenuClickListener(this));

		// Whatever mainview held is replaced by the map layout, which fills it.
		mainview.removeAllViews();
		mainview.addView(View.inflate(this, R.layout.maplist, null), new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mapView = (MapView) findViewById(R.id.bmapView);
		mapController = mapView.getController();
		locationButton = findViewById(R.id.btn_location);
		locationButton.setOnClickListener(new LocationClickListener(this));

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locData = new LocationData();
		locationOverlay = new MyLocationOverlay(mapView);
		compass = locationOverlay;
		// The overlay keeps this one LocationData. refreshLocation sets it again before each
		// redraw.
		locationOverlay.setData(locData);

		// Started last, so every field above is set before the worker thread can use it.
		new Thread(new MapLoadTask(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// AnalyticsType "1" means NdAnalytics sessions and "2" means AppUtils stats. Any other
		// value records nothing.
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

	@Override
	protected void onDestroy() {
		// Only a started client is stopped. The map manager is stopped before the base class is
		// destroyed.
		if (locationClient != null && locationClient.isStarted())
			locationClient.stop();
		if (mapManager != null)
			mapManager.stop();
		super.onDestroy();
	}

	/**
	 * Location turned on: the user's position is drawn over the map from now on.
	 */
	public static void refreshLocation(CListMapActivity a) {
		// The check keeps the overlay from being added twice when location is turned on again.
		if (!mapView.getOverlays().contains(a.locationOverlay))
			mapView.getOverlays().add(a.locationOverlay);
		a.locationOverlay.setData(a.locData);
		mapView.refresh();
	}

	public static Handler getHandler(CListMapActivity a) {
		return a.handler;
	}

	public static MapController getMapController(CListMapActivity a) {
		return a.mapController;
	}

	public static ArrayList getLocations(CListMapActivity a) {
		return a.locations;
	}

	public static void setLocations(CListMapActivity a, ArrayList locations) {
		a.locations = locations;
	}

	public static int getSelectedIndex(CListMapActivity a) {
		return a.selectedIndex;
	}

	public static void setSelectedIndex(CListMapActivity a, int index) {
		a.selectedIndex = index;
	}

	public static boolean isLocating(CListMapActivity a) {
		return a.locating;
	}

	public static void setLocating(CListMapActivity a, boolean locating) {
		a.locating = locating;
	}

	public static View locationButton(CListMapActivity a) {
		return a.locationButton;
	}
}
