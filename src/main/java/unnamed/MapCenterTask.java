/*
 * Runs on the map activity's handler once MapLoadTask has a center point. It centers the map at
 * zoom level 14 with clicks and built-in zoom controls on. It adds an item overlay built from the
 * loaded locations, holding the activity's overlayItem, and refreshes the map. Finally it adds a
 * hidden popup view to the map.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.calnovel.yzms.client1872795.CListMapActivity;
import com.calnovel.yzms.client1872795.R;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class MapCenterTask implements Runnable {
    private GeoPoint point;
    private MapLoadTask task;

    MapCenterTask(MapLoadTask mapLoadTask, GeoPoint centerPoint) {
        this.task = mapLoadTask;
        this.point = centerPoint;
    }

    public final void run() {
        CListMapActivity.getMapController(this.task.activity).setCenter(this.point);
        CListMapActivity.getMapController(this.task.activity).setZoom(14);
        CListMapActivity.getMapController(this.task.activity).enableClick(true);
        CListMapActivity.mapView.setBuiltInZoomControls(true);
        Drawable marker = this.task.activity.getResources().getDrawable(R.drawable.map_mark);
        // A drawable draws nothing without bounds, so the marker gets its intrinsic width and
        // height.
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        this.task.activity.overlay = new MapItemOverlay(this.task.activity, marker, CListMapActivity.getLocations(this.task.activity), CListMapActivity.mapView);
        CListMapActivity.mapView.getOverlays().add(this.task.activity.overlay);
        this.task.activity.overlay.addItem(this.task.activity.overlayItem);
        CListMapActivity.mapView.refresh();
        CListMapActivity.popupView = this.task.activity.getLayoutInflater().inflate(R.layout.map_popview, null);
        CListMapActivity.mapView.addView(CListMapActivity.popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        // The popup is added with a null position and then hidden; it stays gone until other code
        // shows it.
        CListMapActivity.popupView.setVisibility(View.GONE);
    }
}
