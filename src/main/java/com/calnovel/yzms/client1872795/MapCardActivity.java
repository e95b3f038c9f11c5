package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.DisplayUtil;
import unnamed.MapCardUpdater;
import unnamed.MapInfo;
import unnamed.MapInfoLayout;

/**
 * Card of one place of the map list ("mapitem", opened from a mark whose default action has
 * action type 16): picture, name, transport, address and the phone row that opens the dialer.
 * MapInfoLayout builds it; MapCardUpdater fills it.
 */
public class MapCardActivity extends BaseActivity {

	/**
	 * Created on the main thread, so MapCardUpdater runs on the UI thread.
	 */
	private Handler handler = new Handler();
	private MapInfo cardInfo;
	private ImageView pictureView;
	/**
	 * MapInfoLayout sets these through the setters below. They stay null until it has run.
	 */
	private TextView titleView, vehicleView, addressView, phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		// mainview comes from BaseActivity.onCreate; the layout calls initView itself.
		mainview.removeAllViews();
		mainview.addView(new MapInfoLayout(this, this));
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

	/**
	 * Reads the place from the intent and fills the card once the layout is in place; the picture
	 * is asked at the screen width and at most 220 dp high.
	 */
	public static void loadCardInfo(MapCardActivity a) {
		// cardInfo is null when the intent has no "mapitem" extra.
		a.cardInfo = (MapInfo) a.getIntent().getSerializableExtra("mapitem");
		// Posting lets the current layout pass finish first, so the view setters have run when the
		// card is filled. 220 dp is 440 px at density 2.
		a.handler.post(new MapCardUpdater(a, a.screenWidth, DisplayUtil.dipToPx(a, 220.0F)));
	}

	public static MapInfo getCardInfo(MapCardActivity a) {
		return a.cardInfo;
	}

	public static ImageView getPictureView(MapCardActivity a) {
		return a.pictureView;
	}

	public static void setPictureView(MapCardActivity a, ImageView v) {
		a.pictureView = v;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static void setTitleView(MapCardActivity a, TextView v) {
		a.titleView = v;
	}

	public static TextView getVehicleView(MapCardActivity a) {
		return a.vehicleView;
	}

	public static void setVehicleView(MapCardActivity a, TextView v) {
		a.vehicleView = v;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneView(MapCardActivity a, TextView v) {
		a.phoneView = v;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity a) {
		return a.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity a, RelativeLayout v) {
		a.phoneLayout = v;
	}
}
