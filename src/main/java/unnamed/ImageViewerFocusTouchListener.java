/*
 * Touch handler for image viewer views that hides the menu bar on any touch and moves focus to the
 * touched view on down and up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnovel.yzms.client1872795.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerFocusTouchListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    public final boolean onTouch(View v, MotionEvent event)
	{
		activity.menuBar.hide();
		switch(event.getAction()) // 处理获取和失去焦点事件
		{
		case MotionEvent.ACTION_DOWN: // 主动获得焦点
		case MotionEvent.ACTION_UP: // 按下后松开获得焦点
			if(!v.hasFocus())
			{
				v.requestFocus();
			}
			break;
		}
		// False lets the touched view go on handling the gesture, such as scrolling or clicks.
		return false;
	}
}
