/*
 * Map SDK general callback that reports network and key problems with a long toast through the
 * application instance, and on a refused key turns the app's map flag off.
 */
package unnamed;

import android.widget.Toast;

import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.R;
import com.baidu.mapapi.MKGeneralListener;

// 常用事件监听，用来处理通常的网络错误，授权验证错误等
public final class MapGeneralListener implements MKGeneralListener
{
	public final void onGetNetworkState(int iError)
	{
		AppUtils.logDebug("MyGeneralListener","onGetNetworkState error is "+iError);
		// Shown on every network state callback, whatever the code, so each such report reaches
		// the user.
		Toast.makeText(MyApplication.instance.getApplicationContext(),MyApplication.instance.getString(R.string.warnstring6),Toast.LENGTH_LONG).show();
	}
	public final void onGetPermissionState(int iError)
	{
		AppUtils.logDebug("MyGeneralListener","onGetPermissionState error is "+iError);
		// A nonzero code (the key was refused) marks the map as unavailable; 0 is a good key.
		if(iError!=0)
		{
			Toast.makeText(MyApplication.instance.getApplicationContext(),MyApplication.instance.getString(R.string.warnstring6),Toast.LENGTH_LONG).show();
			// Nothing here sets the flag back to true; a later callback with 0 leaves it false.
			MyApplication.instance.mapAvailable = false;
		}
	}
}
