/*
 * Hides the activity's menu bar on any touch of the detail page's title bar, returning false so
 * the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

final class PersonDetailTitleTouchListener implements View.OnTouchListener {
	private PersonDetailLayout layout;

	PersonDetailTitleTouchListener(PersonDetailLayout layout, PersonDetailPageActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
