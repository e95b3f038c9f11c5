/*
 * Gives grid cells press feedback: the background switches to the pressed color on touch down and
 * back to the normal list color on later events. It returns false, so clicks still reach the
 * cell's click listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

final class GridItemTouchListener implements View.OnTouchListener {

    GridItemTouchListener(GridItemAdapter adapter) {
    }

    @Override
    public final boolean onTouch(View view,
                                 MotionEvent event) {
        // Any action except ACTION_MOVE restores the normal color, so up and cancel both reset it.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
             view.setBackgroundColor(view
                     .getResources().getColor(R.color.listcolor_press));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            view.setBackgroundColor(view.getResources()
                       .getColor(R.color.listcolor1));
        }
        return false;
    }
}
