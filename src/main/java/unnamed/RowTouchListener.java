/*
 * Shows a pressed colour on a file row while touched: ACTION_DOWN sets the press colour, and any
 * later action except ACTION_MOVE restores the row's colour by the adapter's odd and even rule.
 * Returning false leaves the click to the row's click listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

final class RowTouchListener implements View.OnTouchListener {
	private int position;

	RowTouchListener(FileListAdapter adapter, int position) {
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor_press));
			break;
		default:
			if (event.getAction() != MotionEvent.ACTION_MOVE)
				if (this.position % 2 == 1)
					view.setBackgroundColor(view.getResources().getColor(
							R.color.listcolor1));
				else
					view.setBackgroundColor(view.getResources().getColor(
							R.color.listcolor2));
			break;
		}

		return false;
	}
}
