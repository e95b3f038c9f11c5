/*
 * Touch handler that hides the image viewer's menu bar on any touch; returning false leaves the
 * event for the view to handle as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnovel.yzms.client1872795.ImageViewerActivity;

public final class ImageViewerTouchListener implements OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerTouchListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
	public final boolean onTouch(View v,MotionEvent event)
	{
		activity.menuBar.hide();
		return false;
	}
}
