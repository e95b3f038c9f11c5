/*
 * Recolors the "mText" TextView of an image-text button, pressed color on touch down and normal
 * color on touch up, and never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener implements View.OnTouchListener {
    public ImgTxtButtonTouchListener(ImgTxtButton button) {
        super();
    }

    public final boolean onTouch(View v, MotionEvent event) {
        // v must contain a TextView tagged "mText". Other actions, CANCEL included, don't change
        // the color.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor_press));
        }
        else if(event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor));
        }

        return false;
    }
}
