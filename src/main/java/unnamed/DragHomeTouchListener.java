package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.WebActivity;

/**
 * Lets the user drag the home button up and down; the menu button follows at the same height.
 */
final class DragHomeTouchListener implements View.OnTouchListener {
	private WebPageView pageView;

	DragHomeTouchListener(WebPageView pageView, WebActivity activity) {
		this.pageView = pageView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		boolean handled = false;
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Remembers the raw Y of the press so each move can be turned into a delta.
			WebActivity.setLastY(this.pageView.activity, (int) motionEvent.getRawY());
			WebActivity.setDragging(this.pageView.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			WebActivity.setDragging(this.pageView.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Drags this button and the menu button vertically, kept between the top and the max position
			int deltaY = ((int) motionEvent.getRawY()) - WebActivity.getLastY(this.pageView.activity);
			int left = view.getLeft();
			int l = WebActivity.getMenuButton(this.pageView.activity).getLeft();
			int top = view.getTop() + deltaY;
			int right = view.getRight();
			int r = WebActivity.getMenuButton(this.pageView.activity).getRight();
			int bottom = view.getBottom() + deltaY;
			// Moves of 5 pixels or less are ignored so a plain tap still reaches the click
			// listener.
			if (WebActivity.isDragging(this.pageView.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
				// Clamping keeps the height fixed, e.g. top -20 with height 60 becomes 0 to 60.
				if (top < 0) {
					bottom = 0 + view.getHeight();
					top = 0;
				}
				if (bottom > WebActivity.getDragAreaHeight(this.pageView.activity)) {
					bottom = WebActivity.getDragAreaHeight(this.pageView.activity);
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				WebActivity.getMenuButton(this.pageView.activity).layout(l, top, r, bottom);
				// Resets the reference Y only after a real move, so small deltas add up until they
				// pass 5.
				WebActivity.setLastY(this.pageView.activity, (int) motionEvent.getRawY());
				handled = true;
			}
			break;
		}
		// True only while dragging, so the click handler does not fire after a drag.
		return handled;
	}
}
