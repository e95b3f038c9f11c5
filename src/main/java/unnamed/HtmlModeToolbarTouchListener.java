/*
 * Lets a toolbar handle be dragged vertically together with the floating button, and turns a tap
 * into a switch to the fixed toolbar. It uses the same activity fields lastY, dragStarty and
 * firstY as the drag touch listener. It follows the same down, move and up steps, clamping between
 * 0 and topHeight.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.HtmlModeActivity;

public final class HtmlModeToolbarTouchListener implements View.OnTouchListener
{
	private HtmlModeActivity activity;

	public HtmlModeToolbarTouchListener(HtmlModeActivity a)
	{
		activity = a;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				activity.lastY = (int)event.getRawY();
				activity.dragStarty = activity.lastY;
				activity.firstY = true;
				break;		
			case MotionEvent.ACTION_UP:
				activity.firstY = false;
				// On a tap (under 5 pixels of movement), if the fixed toolbar is hidden, it is
				// shown and the floating button and toolbar layout are hidden. If it is already
				// visible, nothing changes.
				if(Math.abs(activity.dragStarty - (int)event.getRawY())<5)
				{
					if(activity.fixedToolbar.getVisibility() != View.VISIBLE)
					{
						activity.fixedToolbar.setVisibility(View.VISIBLE);
						activity.floatingButton.setVisibility(View.GONE);
						activity.toolbarLayout.setVisibility(View.GONE);
					}					
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if(activity.firstY)
				{
					int elementHeight = (int)event.getRawY() - activity.lastY;
					int l,r,b;
					l = v.getLeft();
					r = v.getRight();
					b = v.getBottom() + elementHeight;
					int t = v.getTop() + elementHeight;
					int l2,r2;
					l2 = activity.floatingButton.getLeft();
					r2 = activity.floatingButton.getRight();

					if(t < 0)
					{
						t = 0;
						b = t + v.getHeight();
					}
					if(b > activity.topHeight)
					{
						b = activity.topHeight;
						t = b - v.getHeight();
					}

					v.layout(l,t,r,b);
					activity.floatingButton.layout(l2,t,r2,b);					
					activity.lastY = (int)event.getRawY();					
				}
				break;
		}

		// It never consumes an event, so the view's own click and touch handling still runs.
		return false;
	}
}
