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
		// A press sets the pressed colour; a move keeps it, and any other action restores it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
		} else {
			if (event.getAction() != MotionEvent.ACTION_MOVE)
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
		}
		// Returning false keeps the row's click listener working.
		return false;
	}
}
