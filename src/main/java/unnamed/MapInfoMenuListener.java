/*
 * Menu button of the map info screen; each click toggles the map card activity's menu bar.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.MapCardActivity;

final class MapInfoMenuListener implements OnClickListener
{
	private MapInfoLayout view;
	
	MapInfoMenuListener(MapInfoLayout view,MapCardActivity activity)
	{
		this.view=view;
	}
    public final void onClick(View v)
	{
    	view.activity.menuBar.toggle();
	}
}
