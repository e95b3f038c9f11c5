/*
 * Outside inner mode, hides the detail activity's own menu bar on any touch of the scroll view;
 * returning false leaves scrolling unaffected.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

final class PersonTouchListener implements View.OnTouchListener {
	private PersonDetailLayout layout;

	PersonTouchListener(PersonDetailLayout layout, PersonDetailPageActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
