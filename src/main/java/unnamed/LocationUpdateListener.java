/*
 * Feeds location fixes into the API parameters and uses the first useful location event to start
 * the startup load. Startup runs only while homeConfig is still null and no load is in progress.
 * Checking the loading flag before setting it keeps repeated callbacks from starting a second
 * StartUpTask thread.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.calnovel.yzms.client1872795.main;

public final class LocationUpdateListener implements LocationListener {

	private main activity;

	public LocationUpdateListener(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLocationChanged(Location location) {
		main.setLocation(activity, location);

		// Stored as "latitude,longitude", for example "31.2,121.5", and read from the location
		// just saved.
		ApiParams.latLon = main.getLastLocation(activity)
				.getLatitude()
				+ ","
				+ main.getLastLocation(activity).getLongitude();
		if (activity.homeConfig == null) {
			AppUtils.printDebugLog("locationManager.removeUpdates");
			// Only network-provider updates are stopped here; GPS updates keep arriving after
			// startup.
			if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
				main.getLocationManager(activity).removeUpdates(this);

			if (!main.isContentLoading(activity)) {
				AppUtils.printDebugLog("loadContent 3");
				// The loading flag is set before the thread starts, so another callback arriving
				// meanwhile sees it and does not start a second load.
				main.setLoading(activity, true);
				new Thread(main.getStartUpTask(activity)).start();
			}
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
		// A disabled provider also starts the load, so content still loads without a location fix.
		if (activity.homeConfig == null) {
			if (!main.isContentLoading(activity)) {
				main.setLoading(activity, true);
				new Thread(main.getStartUpTask(activity)).start();
			}
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {

	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		// Status changes are only logged; they do not affect loading.
		switch (status) {
		case LocationProvider.AVAILABLE:
			AppUtils.logInfo("GPS", "当前GPS状态为可见状态");
			break;
		case LocationProvider.OUT_OF_SERVICE:
			AppUtils.logInfo("GPS", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			AppUtils.logInfo("GPS", "当前GPS状态为暂停服务状态");
			break;
		}
	}

}
