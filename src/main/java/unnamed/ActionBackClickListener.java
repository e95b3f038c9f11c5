/*
 * Back-button handler for the standalone action screen: a click finishes the activity held by the
 * given ActionLayout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;

final class ActionBackClickListener implements View.OnClickListener  {
	private ActionLayout layout;
	ActionBackClickListener(ActionLayout layout, ActionActivity parent) {
		this.layout=layout;
    }
	
	public final void onClick(View v) {
		layout.activity.finish();		
	}
}
