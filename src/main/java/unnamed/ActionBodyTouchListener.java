/*
 * Touch handler for the action screen's content area that hides the activity's menu bar. Returning
 * false leaves the event unconsumed for the touched views.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;

final class  ActionBodyTouchListener implements android.view.View.OnTouchListener {
	
	private ActionLayout layout;
	 ActionBodyTouchListener(ActionLayout layout, ActionActivity parent) {
		 this.layout=layout;
	    }
	

	public final boolean onTouch(View view, MotionEvent motionevent) {
		layout.activity.menuBar.hide();
		return false;
	}	
	}
