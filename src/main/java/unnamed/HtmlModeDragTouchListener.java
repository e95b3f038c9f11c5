/*
 * Makes a view on the HTML mode screen draggable up and down, with the toolbar layout carried
 * along, and treats a tap on it as back. Down records the raw Y. Each move shifts both views by
 * the change since the last Y, clamped between 0 and topHeight. Up ends the drag and, on a tap,
 * goes back in the web view or asks to exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.HtmlModeActivity;
import com.calnovel.yzms.client1872795.R;

public final class HtmlModeDragTouchListener implements View.OnTouchListener
{
	final HtmlModeActivity activity;

	public HtmlModeDragTouchListener(HtmlModeActivity a)
	{
		activity = a;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// lastY, dragStarty and firstY live on the activity and are also written by the
				// toolbar touch listener.
				activity.lastY = (int)event.getRawY();
				activity.dragStarty = activity.lastY;
				activity.firstY = true;
				break;		
			case MotionEvent.ACTION_UP:
				activity.firstY = false;
				// A tap means the finger ended under 5 pixels from where it went down: down at 300
				// and up at 303 is a tap, while up at 306 is a drag and does nothing here.
				if(Math.abs(activity.dragStarty - (int)event.getRawY()) < 5)
				{
					/* 轻触时后退 */
					if(activity.webView.canGoBack())
					{
						activity.webView.goBack();
						// True only after a back navigation. The exit prompt path and every other
						// event return false.
						return true;
					}
					else
					{
						AlertDialog dialog = new AlertDialog.Builder(activity)
															.setIcon(R.drawable.icon32x32)
															.setTitle(R.string.prompt)
															.setMessage(R.string.warnstring5)
															.setPositiveButton(R.string.ensure, new HtmlModeDragExitListener(this))
															.setNegativeButton(R.string.cancel, new HtmlModeDragCancelListener(this))
															.show();
					}

					return false;
				}				
				break;
			case MotionEvent.ACTION_MOVE:
				// firstY is set only by a preceding down, so a move with no recorded start is
				// ignored.
				if(activity.firstY)
				{
					int elementHeight = (int)event.getRawY() - activity.lastY;
					int l,t,r,b;
					l = v.getLeft();
					t = v.getTop() + elementHeight;
					r = v.getRight();
					b = v.getBottom() + elementHeight;
					int l2,r2;
					l2 = activity.toolbarLayout.getLeft();
					r2 = activity.toolbarLayout.getRight();

					if(t < 0)
					{
						t = 0;
						b = t + v.getHeight();
					}
					// Clamping keeps the view's height: with height 60 and topHeight 400, a bottom
					// of 430 becomes 400 with top 340.
					if(b > activity.topHeight)
					{
						b = activity.topHeight;
						t = b - v.getHeight();
					}

					v.layout(l,t,r,b);
					activity.toolbarLayout.layout(l2, t, r2, b);

					activity.lastY = (int)event.getRawY();
				}
				break;
		}
		return false;
	}
}
