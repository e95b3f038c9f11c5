/*
 * Touch handler on the map info layout: it hides the menu bar whenever the page is touched,
 * returning false to leave the touch unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnovel.yzms.client1872795.MapCardActivity;

final class MapInfoTouchListener implements OnTouchListener
{
	private MapInfoLayout view;
	
	MapInfoTouchListener(MapInfoLayout view,MapCardActivity activity)
	{
		this.view=view;
	}
    public final boolean onTouch(View v,MotionEvent event)
	{
    	view.activity.menuBar.hide();
		return false;
	}
}
