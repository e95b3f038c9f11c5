/*
 * Touch handler used when the action screen runs inside a group. It hides the static
 * ContentActivityGroup.menuBar instead of the activity's own, and returns false so the touch still
 * reaches the views.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class   ActionGroupTouchListener implements android.view.View.OnTouchListener {
	ActionGroupTouchListener(ActionLayout layout, ActionActivity parent) {
     	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}	
}
