/*
 * Gives press feedback on weibo rows. Down paints listcolor_press, and any action other than down
 * or move restores listcolor1 whatever the position. Returning false keeps the row's click
 * listener working.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

/**
 * Pressed highlight for weibo rows; a move keeps the highlight.
 */
final class PressTouchListener implements View.OnTouchListener {
	PressTouchListener(WeiboListAdapter adapter) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor_press));
		else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor1));
		}
		return false;
	}
}
