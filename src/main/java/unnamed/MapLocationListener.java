/*
 * Receives location fixes, copies latitude, longitude, radius and direction into the activity's
 * location data, redraws the location overlay and map, then animates the map to the fix.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CListMapActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener{
	private CListMapActivity activity;
	public MapLocationListener(CListMapActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onReceiveLocation(BDLocation location){	
		// A null fix is ignored, leaving the last position shown.
		if (location == null)
			return;

		activity.locData.latitude = location.getLatitude();
		activity.locData.longitude = location.getLongitude();
		
		activity.locData.accuracy = location.getRadius();
	
		activity.locData.direction = location.getDerect();
		activity.locationOverlay.setData(activity.locData);
		
		CListMapActivity.mapView.refresh();
		
		// Degrees become integer microdegrees, so 31.2 becomes 31200000; a handler message with
		// what=1 goes with the animation request.
		CListMapActivity.getMapController(activity).animateTo(new GeoPoint((int) (activity.locData.latitude * 1e6), (int) (activity.locData.longitude * 1e6)), 
				CListMapActivity.getHandler(activity).obtainMessage(1));			
	}	
	@Override
	public final void onReceivePoi(BDLocation poiLocation){
	}	
}
