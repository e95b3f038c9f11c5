/*
 * Gesture callbacks for LayoutRelative: onDown records that a touch started, and onScroll reports
 * whether the drag is a nearly level slide to the right. Both do this only while the layout is
 * enabled and slidable.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calnovel.yzms.client1872795.component.LayoutRelative;

public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative layout;

	public LayoutRelativeGestureListener(LayoutRelative layout) {
		super();
		this.layout = layout;
	}

	public final boolean onDown(MotionEvent e) {
		if (this.layout.enabled && (this.layout.slidable)) {
			LayoutRelative.setTouchDown(this.layout, true);
		}

		// The flag is set before delegating. The default SimpleOnGestureListener.onDown returns
		// false.
		return super.onDown(e);
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		boolean ret = true;
		if (e1 == null || e2 == null) {
			ret = false;
		} else {
			if (!this.layout.enabled || !this.layout.slidable) {
				ret = false;
			} else {
				if (!LayoutRelative.isTouchDown(this.layout)
						&& LayoutRelative.getSlideListener(this.layout) != null) {
					LayoutRelative.getSlideListener(this.layout);
				}

				// Returns true only for a rightward move with under 6 px of vertical drift. From
				// (100, 50) to (140, 53) the differences are -40 and 3, so true; ending at (140,
				// 58) gives false.
				if (e1.getX() - e2.getX() < 0
						&& Math.abs(e1.getY() - e2.getY()) < 6) {
					ret = true;
					return ret;
				}

				ret = false;
				return ret;
			}

			return ret;
		}

		return ret;
	}
}
