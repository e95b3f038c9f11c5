/*
 * Back button of the account management screen; it finishes the activity reached through the
 * layout, returning to the screen that opened it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.ManageAccountActivity;

final class ManageAccountBackListener implements OnClickListener
{
	private ManageAccountLayout layout;
	
	ManageAccountBackListener(ManageAccountLayout layout,ManageAccountActivity activity)
	{
		this.layout=layout;
	}
    public final void onClick(View v)
	{
    	layout.activity.finish();
	}
}
