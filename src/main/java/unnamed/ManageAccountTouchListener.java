/*
 * Touch handler on the account layout itself that hides the menu bar whenever the page is touched,
 * returning false so the touch still reaches normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnovel.yzms.client1872795.ManageAccountActivity;

final class ManageAccountTouchListener implements OnTouchListener
{
	private ManageAccountLayout layout;
	
	ManageAccountTouchListener(ManageAccountLayout layout,ManageAccountActivity activity)
	{
		this.layout=layout;
	}
    public final boolean onTouch(View v,MotionEvent event)
	{
    	layout.activity.menuBar.hide();
		return false;
	}
}
