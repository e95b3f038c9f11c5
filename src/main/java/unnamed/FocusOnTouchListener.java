package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.main;

/**
 * 按下或抬起时让控件获取焦点
 */
public final class FocusOnTouchListener implements View.OnTouchListener {
	
	public FocusOnTouchListener(main activity) {
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// Returning false leaves the touch to the view's normal handling.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		return false;
	}
}
