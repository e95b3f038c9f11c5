/*
 * Gives a mixed-list row pressed feedback. Touch down sets the pressed color, and any event except
 * move restores the normal color. It returns false so click listeners still fire.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

final class ItemTouchListener implements View.OnTouchListener {
	ItemTouchListener(MixedListAdapter mixedListAdapter)
	{
	}

	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}else if(event.getAction()==MotionEvent.ACTION_MOVE){
		}else{
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		return false;
	}
}
