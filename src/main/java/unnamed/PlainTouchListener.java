/*
 * Gives a plain-list row pressed feedback. Touch down sets the pressed color, and any event except
 * move restores the normal color. It returns false so the row's click listener still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

final class PlainTouchListener implements View.OnTouchListener {
	PlainTouchListener(PlainListAdapter adapter)
	{
	}

	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}else if(event.getAction()==MotionEvent.ACTION_MOVE) {
		}else{
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		return false;
	}
}
