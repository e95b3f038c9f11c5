/*
 * Back button of the map info screen; it finishes the map card activity reached through the
 * layout.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.MapCardActivity;

final class MapInfoBackListener implements OnClickListener
{
	private MapInfoLayout view;
	
	MapInfoBackListener(MapInfoLayout view,MapCardActivity activity)
	{
		this.view=view;
	}
    public final void onClick(View v)
	{
    	view.activity.finish();
	}
}
