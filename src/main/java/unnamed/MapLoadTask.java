/*
 * Background task that loads page 1 of the map list and centers the map on it. On a successful
 * status it stores the items as the activity's locations and takes the first item's coordinates.
 * It then posts a MapCenterTask with them to the activity's handler. Any exception, including an
 * empty list or coordinates that do not parse, is only printed.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CListMapActivity;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLoadTask implements Runnable {
    final CListMapActivity activity;

    public MapLoadTask(CListMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    public final void run() {
        try {
            this.activity.locationResult = AppUtils.loadListPage(this.activity, this.activity.actionItem, 1, 0, false);
            if (this.activity.locationResult.status.success) {
                CListMapActivity.setLocations(this.activity, this.activity.locationResult.items);
                // Coordinates are converted to microdegrees for GeoPoint(latitudeE6, longitudeE6)
                int longitudeE6 = (int) (Double.parseDouble(((ListEntry) CListMapActivity.getLocations(this.activity).get(0)).content.mapItem.longitude) * 1000000.0d);
                int latitudeE6 = (int) (Double.parseDouble(((ListEntry) CListMapActivity.getLocations(this.activity).get(0)).content.mapItem.latitude) * 1000000.0d);
                GeoPoint centerPoint = new GeoPoint(latitudeE6, longitudeE6);
                CListMapActivity.getHandler(this.activity).post(new MapCenterTask(this, centerPoint));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
