/*
 * Touch listener that hides the activity's menu bar on any touch and returns false, so the touched
 * view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class MenuHideTouchListener implements View.OnTouchListener {
	private ContentLayout owner;

	MenuHideTouchListener(ContentLayout owner, ContentShowActivity activity) {
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		this.owner.activity.menuBar.hide();

		return false;
	}
}
