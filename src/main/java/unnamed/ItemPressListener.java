package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

/**
 * Shows a pressed colour while a list row is touched and restores it afterwards.
 */
final class ItemPressListener implements View.OnTouchListener {
	ItemPressListener(PersonWeiboListAdapter adapter) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// Action 0 is a press; action 2, a move, keeps the pressed colour, and any other action
		// restores it.
		if (event.getAction() == 0) {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
		} else {
			if (event.getAction() != 2)
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
		}
		// Returning false keeps the row's click listener working.
		return false;
	}
}
