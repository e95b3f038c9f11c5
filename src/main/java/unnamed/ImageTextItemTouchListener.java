/*
 * Gives a touched grid item the pressed background color and restores the normal color when the
 * gesture ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.MyGridImageTextItem;

public final class ImageTextItemTouchListener implements View.OnTouchListener {
    public ImageTextItemTouchListener(MyGridImageTextItem item) {
        super();
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }

        // Returning false lets the view go on with its own click and long-click handling.
        return false;
    }
}
