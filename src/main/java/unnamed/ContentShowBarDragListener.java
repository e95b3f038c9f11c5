/*
 * Lets a bar on the content screen be dragged vertically, with the left pane moved in step.
 * Touch-down stores the raw Y in the activity's startY and sets its dragging flag. Each move
 * shifts both views by the change since startY, clamped between 0 and dragAreaHeight. Touch-up
 * clears the flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentShowBarDragListener implements View.OnTouchListener
{
	private ContentLayout controller;

	ContentShowBarDragListener(ContentLayout controller, ContentShowActivity a)
	{
		this.controller = controller;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean event_consumed = false;
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			/* 记录开始的垂直坐标及拖动模式 */
			controller.activity.startY = (int) event.getRawY();
			controller.activity.dragging = true;
			break;
		case MotionEvent.ACTION_UP:
			/* 拖动事件结束 */
			controller.activity.dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:			
			int elementHeight = (int) event.getRawY() - controller.activity.startY;
			int l,t,r,b;
			l = v.getLeft();
			t = v.getTop();
			t += elementHeight;
			r = v.getRight();
			b = v.getBottom() + elementHeight;
			int l2,r2;
			l2 = controller.activity.leftPane.getLeft();
			r2 = controller.activity.leftPane.getRight();
			if(controller.activity.dragging)
			{
				// A move of 5 pixels or less does nothing and leaves startY unchanged, so small
				// moves add up: from startY 100, raw Y 103 is ignored, and a later raw Y 107
				// shifts the bar by 7.
				if((Math.abs(t - v.getTop())>5)||(Math.abs(b - v.getBottom())>5))
				{
					if(t < 0)
					{
						t = 0;
						b = t + v.getHeight();
					}
					// Both clamps keep the bar's height: with height 40 and dragAreaHeight 500, a
					// bottom of 520 becomes 500 with top 460.
					if(b > controller.activity.dragAreaHeight)
					{
						b = controller.activity.dragAreaHeight;
						t = b - v.getHeight();
					}

					v.layout(l, t, r, b);
					controller.activity.leftPane.layout(l2, t, r2, b);
					
					controller.activity.startY = (int) event.getRawY();
					
					event_consumed = true;
				}
			}
			break;
		}

		// True only for a move that repositioned the bar.
		return event_consumed;
	}
}
