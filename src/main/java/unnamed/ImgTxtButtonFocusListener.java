/*
 * Sets the focus color on the text child of an image-text button, using the pressed color when
 * focused and the normal color when not.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {
	public ImgTxtButtonFocusListener(ImgTxtButton component) {
		super();
	}

	/**
	 * Only the child tagged "mText" is recolored. The constructor's component is ignored, so the
	 * view v passed in decides which button changes.
	 */
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.btncolor_press));
		} else {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.btncolor));
		}
	}
}
