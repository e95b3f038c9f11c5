/*
 * Menu-button handler for the standalone action screen: each click toggles the activity's menu bar
 * between shown and hidden.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;

final class ActionMenuClickListener implements View.OnClickListener  {
	private ActionLayout layout;
	ActionMenuClickListener(ActionLayout layout, ActionActivity parent) {
		this.layout=layout;
    }
	
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();			
	}
}
