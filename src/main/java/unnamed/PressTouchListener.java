package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

/**
 * Pressed highlight for weibo rows; action 0 is a press and action 2 a move, which keeps the
 * highlight.
 */
final class PressTouchListener implements View.OnTouchListener {
	PressTouchListener(WeiboListAdapter adapter) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == 0)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor_press));
		else if (event.getAction() != 2) {
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor1));
		}
		// Returns false so the row's click listener still receives the touch.
		return false;
	}
}
