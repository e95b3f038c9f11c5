/*
 * Click handler for the map card's phone row: it opens the dialer with the card's phone number
 * filled in, without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.MapCardActivity;

final class MapCardDialListener implements OnClickListener
{
	private MapCardUpdater updater;
	
	MapCardDialListener(MapCardUpdater updater)
	{
		this.updater=updater;
	}
    public final void onClick(View v)
	{
        // The number is used as stored; for example, a phone of 12345 gives the URI tel:12345.
        Uri uri = Uri.parse("tel:"+MapCardActivity.getCardInfo(updater.activity).phone); 
	    Intent it = new Intent(Intent.ACTION_DIAL, uri); 
	    updater.activity.startActivity(it); 
	}
}
