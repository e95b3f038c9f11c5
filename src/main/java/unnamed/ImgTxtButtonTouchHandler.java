/*
 * Shows touch feedback on an image-text button by recoloring its "mText" TextView, using the
 * pressed color on DOWN and the normal color on UP.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.ImgTxtButton;

public final class ImgTxtButtonTouchHandler implements View.OnTouchListener {
    public ImgTxtButtonTouchHandler(ImgTxtButton button) {
        super();
    }

    /**
     * Returning false leaves click handling to the view.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        // Only DOWN and UP change the color. MOVE, CANCEL and any other action leave the text as
        // it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor_press));
        }
        else if(event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor));
        }

        return false;
    }
}
