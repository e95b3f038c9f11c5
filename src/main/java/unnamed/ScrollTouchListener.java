/*
 * In inner mode, hides the menu bar held statically by ContentActivityGroup on any scroll view
 * touch; returning false lets scrolling go on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

final class ScrollTouchListener implements View.OnTouchListener {
	ScrollTouchListener(PersonDetailLayout layout, PersonDetailPageActivity activity) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
