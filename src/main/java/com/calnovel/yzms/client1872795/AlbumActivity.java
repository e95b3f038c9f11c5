/*
 * Hosts the album screen inside the shared base layout: onCreate clears the base view and puts one
 * AlbumView in it, built with this activity. The static get/set pairs let code outside the class
 * read and replace the adapter, gallery, title view, item array and inner-mode flag, and each
 * setter returns the value it stored. Analytics sessions follow the same AnalyticsType switch as
 * the other screens.
 */
package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import unnamed.AlbumThumbAdapter;
import unnamed.AlbumView;
import unnamed.AppUtils;

public class AlbumActivity extends BaseActivity {

	/**
	 * These start null, and innerMode starts false, until they are set through the static setters
	 * below.
	 */
	private AlbumThumbAdapter adapter;
    private Gallery gallery;
    private String[] items;
    private TextView titleView;
    private boolean innerMode = false;
	
    private Handler handler = new Handler();

    // Accessors used by the album view
    public static AlbumThumbAdapter setAdapter(AlbumActivity activity, AlbumThumbAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
        activity.gallery = gallery;
        return gallery;
    }

    public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
        activity.titleView = titleView;
        return titleView;
    }

    /**
     * The InnerMode extra (the album inside ContentActivityGroup); it is only read and written here
     * through the static pair, the activity itself never changes it.
     */
    public static boolean isInnerMode(AlbumActivity activity) {
        return activity.innerMode;
    }

    public static boolean setInnerMode(AlbumActivity activity, boolean innerMode) {
        activity.innerMode = innerMode;
        return innerMode;
    }

    public static String[] setItems(AlbumActivity activity, String[] items) {
        activity.items = items;
        return items;
    }

    public static Gallery getGallery(AlbumActivity activity) {
        return activity.gallery;
    }

    public static String[] getItems(AlbumActivity activity) {
        return activity.items;
    }

    public static TextView getTitleView(AlbumActivity activity) {
        return activity.titleView;
    }

    public static AlbumThumbAdapter getAdapter(AlbumActivity activity) {
        return activity.adapter;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Type "2" also needs a create hook, while type "1" only opens and closes sessions in
		// onResume and onPause.
		if (this.getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
        MyApplication.instance.addActivity(this);
		// mainview is looked up in BaseActivity.onCreate, so super.onCreate must run before this
		// line. removeAllViews drops whatever the base layout held there before the album is
		// added.
		mainview.removeAllViews();
		mainview.addView(new AlbumView(this, this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
    	// This uses the same backend test as onResume, so each session opened there is closed
    	// here.
    	if(this.getString(R.string.AnalyticsType).equals("1")){
    		NdAnalytics.onStopSession(this);
    	}else if(this.getString(R.string.AnalyticsType).equals("2")){
    		AppUtils.statsOnPause(this);
    	}
	}

    @Override
    protected void onResume() {
    	super.onResume();
    	if(this.getString(R.string.AnalyticsType).equals("1")){
    		NdAnalytics.onStartSession(this);
    	}else if(this.getString(R.string.AnalyticsType).equals("2")){
    		AppUtils.statsOnResume(this);
    	}
    }
}
