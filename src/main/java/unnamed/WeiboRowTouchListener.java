/*
 * Gives press feedback on generic WeiboListAdapter rows. Down paints listcolor_press and a move
 * keeps it. Any other action restores the parity colour: listcolor1 for odd positions, listcolor2
 * for even. Returning false lets the row's click listener still fire.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

final class WeiboRowTouchListener implements View.OnTouchListener {
	private int position;

	WeiboRowTouchListener(WeiboListAdapter adapter, int position) {
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.listcolor_press));
		else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			if (position % 2 == 1)
				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor1));
			else {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor2));
			}
		}
		return false;
	}
}
