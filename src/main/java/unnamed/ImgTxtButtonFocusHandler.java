/*
 * Colors a button's text with the pressed color while the button has focus, and with the normal
 * button color otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.ImgTxtButton;

public final class ImgTxtButtonFocusHandler implements View.OnFocusChangeListener {
    public ImgTxtButtonFocusHandler(ImgTxtButton button) {
        super();
    }

    /**
     * v must contain a TextView tagged "mText". If it is missing the lookup returns null, and a
     * view of another type fails the cast.
     */
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor_press));
        }
        else {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btncolor));
        }
    }
}
