/*
 * Drags the floating menu button vertically and moves the home button to the same top and bottom.
 * Down stores the raw Y and sets the dragging flag on the activity, each move shifts by the change
 * since that stored Y, and up clears the flag; the last Y, the flag and the drag area height all
 * live on the activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

/**
 * Same as DragHomeTouchListener with the roles swapped: this button moves and the home button
 * follows.
 */
final class DragMenuTouchListener implements View.OnTouchListener {
	private WebPageView pageView;

	DragMenuTouchListener(WebPageView pageView, WebActivity activity) {
		this.pageView = pageView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// Down and up return false, so those events still reach the view's own touch handling.
		boolean handled = false;
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			WebActivity.setLastY(this.pageView.activity, (int) motionEvent.getRawY());
			WebActivity.setDragging(this.pageView.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			WebActivity.setDragging(this.pageView.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Drags this button and the home button vertically, kept between the top and the max position
			int deltaY = ((int) motionEvent.getRawY()) - WebActivity.getLastY(this.pageView.activity);
			int l = WebActivity.getHomeButton(this.pageView.activity).getLeft();
			int left = view.getLeft();
			int top = view.getTop() + deltaY;
			int r = WebActivity.getHomeButton(this.pageView.activity).getRight();
			int right = view.getRight();
			int bottom = view.getBottom() + deltaY;
			// The stored Y changes only after a real move, so small steps add up: with last Y 300,
			// raw Y 303 gives a delta of 3 and nothing moves, then raw Y 307 gives 7 and the
			// button moves.
			if (WebActivity.isDragging(this.pageView.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
				if (top < 0) {
					bottom = 0 + view.getHeight();
					top = 0;
				}
				if (bottom > WebActivity.getDragAreaHeight(this.pageView.activity)) {
					bottom = WebActivity.getDragAreaHeight(this.pageView.activity);
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				WebActivity.getHomeButton(this.pageView.activity).layout(l, top, r, bottom);
				WebActivity.setLastY(this.pageView.activity, (int) motionEvent.getRawY());
				handled = true;
			}
			break;
		}
		return handled;
	}
}
