/*
 * Menu button of the account screen; each click toggles the activity's menu bar through the
 * layout's activity reference.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.ManageAccountActivity;

final class ManageAccountMenuListener implements OnClickListener
{
	private ManageAccountLayout layout;
	
	ManageAccountMenuListener(ManageAccountLayout layout,ManageAccountActivity activity)
	{
		this.layout=layout;
	}
    public final void onClick(View v)
	{
    	layout.activity.menuBar.toggle();
	}
}
