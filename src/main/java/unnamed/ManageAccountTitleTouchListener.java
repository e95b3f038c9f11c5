/*
 * Touch handler on the account screen's title bar that hides the menu bar on any touch, then
 * returns false so the title bar's buttons still get the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnovel.yzms.client1872795.ManageAccountActivity;

final class ManageAccountTitleTouchListener implements OnTouchListener
{
	private ManageAccountLayout layout;
	
	ManageAccountTitleTouchListener(ManageAccountLayout layout,ManageAccountActivity activity)
	{
		this.layout=layout;
	}
    public final boolean onTouch(View v,MotionEvent event)
	{
    	layout.activity.menuBar.hide();
		return false;
	}
}
