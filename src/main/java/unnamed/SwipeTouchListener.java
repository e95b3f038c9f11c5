/*
 * Touch listener on the content view that, on every touch, hides the menu bar and toolbar and
 * shows the back and menu buttons. It stores the ACTION_DOWN X position on the owning layout and,
 * on each ACTION_MOVE, lets the main view take touches only when the content is scrolled fully
 * left and the finger is right of its start.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class SwipeTouchListener implements View.OnTouchListener {
	private ContentLayout owner;

	SwipeTouchListener(ContentLayout owner, ContentShowActivity activity) {
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		this.owner.activity.menuBar.hide();
		ContentShowActivity.getToolbar(this.owner.activity)
				.setVisibility(View.GONE);
		ContentShowActivity.getGoBackButton(this.owner.activity)
				.setVisibility(View.VISIBLE);
		ContentShowActivity.getMenuButton(this.owner.activity)
				.setVisibility(View.VISIBLE);
		switch (event.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_DOWN: {
			this.owner.touchStartX = event.getX();
			if (!view.hasFocus())
				view.requestFocus();
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (!view.hasFocus())
				view.requestFocus();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			this.owner.touchCurrentX = event.getX();
			// With start 100 and current 160 the difference is -60, so at scroll 0 touch is
			// enabled; any leftward drag or horizontal scroll disables it.
			if (view.getScrollX() == 0
					&& this.owner.touchStartX - this.owner.touchCurrentX < 0.0f)
				this.owner.activity.mainview.setTouchable(true);
			else
				this.owner.activity.mainview.setTouchable(false);
			break;
		}
		}
		return false;
	}
}
