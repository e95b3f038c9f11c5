/*
 * Map overlay that places a marker for each list entry with non-empty latitude and longitude and
 * handles taps on them. The constructor adds an OverlayItem per marked entry to the activity's
 * overlayItems and keeps those entries here in the same order. A first tap on a marker moves the
 * shared popup there, titles it and records it as the selected index in the activity; a second tap
 * on the same marker runs the entry's action. Taps on the map hide the popup before base handling.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListMapActivity;
import com.calnovel.yzms.client1872795.MapCardActivity;
import com.calnovel.yzms.client1872795.R;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay{
	private GeoPoint[] points;
	private TextView titleView;
	private CListMapActivity activity;
	private ArrayList items;
	public MapItemOverlay(CListMapActivity activity,Drawable marker, ArrayList items, MapView mapView) {
		super(marker, mapView);
		this.activity = activity;
		// Only the marked items are kept, so a tapped mark's index is its item's index here.
		this.items = new ArrayList();
		// points is sized to the full input list; entries without coordinates leave a null slot.
		points = new GeoPoint[items.size()];
		for (int i = 0;i<points.length;i++){
			if(!((ListEntry)items.get(i)).content.mapItem.latitude.equals("")&&! ((ListEntry)items.get(i)).content.mapItem.longitude.equals("")){
				// Degrees are scaled to integer microdegrees, so 39.9 becomes 39900000.
				points[i] = new GeoPoint((int)( Double.parseDouble( ((ListEntry)items.get(i)).content.mapItem.latitude)*1E6),(int)(  Double.parseDouble( ((ListEntry)items.get(i)).content.mapItem.longitude)*1E6)) ;
				activity.overlayItems.add( new OverlayItem(points[i],"","")); 
				this.items.add(items.get(i));
			}		
		}
	}

	@Override
	protected final boolean onTap(int i) {
		if(CListMapActivity.getSelectedIndex(activity) == i){
			ListEntry item1 = (ListEntry) items.get(CListMapActivity.getSelectedIndex(activity));
			if(item1.actions == null || item1.actions.size() <= 0)
				return true;
			ActionItem item;
			// The first action flagged isDefault is used, else the first action; an entry with no
			// actions ends the tap.
			item = (ActionItem) item1.actions.get(0);

			for(int j = 0 ; j<item1.actions.size();j++){
				if(((ActionItem) item1.actions.get(j)).isDefault){
					item = ((ActionItem) item1.actions.get(j));
					break;
				}
			}
			if(item!=null){
				// Selection is reset to -1, so the next tap on this marker shows the popup again.
				CListMapActivity.setSelectedIndex(activity, -1);
				// Type 16 opens a map card screen carrying the entry's map item; other types go to
				// ActionLauncher.
				if(item.type == 16){
					Intent it = new Intent(this.activity,MapCardActivity.class);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle b = new Bundle();
					b.putSerializable("mapitem", item1.content.mapItem);
					it.putExtras(b);
					this.activity.startActivity(it);
				}else{
					ActionLauncher.launchAction(this.activity,item);
				}	
			}		
		}else{
			GeoPoint p = ((OverlayItem) activity.overlayItems.get(i)).getPoint();
			CListMapActivity.mapView.updateViewLayout(CListMapActivity.popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, p, 1));
			CListMapActivity.popupView.setVisibility(View.VISIBLE);
			this.titleView = (TextView) CListMapActivity.popupView.findViewById(R.id.title);	
			titleView.setText(((ListEntry)this.items.get(i)).content.mapItem.title);
			CListMapActivity.setSelectedIndex(activity, i);
		}
		return true;
	}

	
	
	@Override
	public final boolean onTap(GeoPoint point, MapView mapView) {
		CListMapActivity.popupView.setVisibility(View.GONE);		
		return super.onTap(point, mapView);		
	}

}
