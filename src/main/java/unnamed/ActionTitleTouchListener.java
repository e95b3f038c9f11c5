/*
 * Touch handler for the standalone action screen's title bar: a touch hides the activity's menu
 * bar, and returning false leaves the event to the title bar's views.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;

final class  ActionTitleTouchListener implements android.view.View.OnTouchListener {
	private ActionLayout layout;
	 ActionTitleTouchListener(ActionLayout layout, ActionActivity parent) {
		 this.layout=layout;
	    }	

	public final boolean onTouch(View view, MotionEvent motionevent) {		
		layout.activity.menuBar.hide();
		return false;
	}	
	}
