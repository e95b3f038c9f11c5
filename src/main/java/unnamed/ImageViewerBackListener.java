/*
 * Back button of the image viewer: it closes the viewer activity and returns to the screen that
 * started it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.ImageViewerActivity;

public final class ImageViewerBackListener implements OnClickListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerBackListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
	public final void onClick(View v)
	{
		activity.finish();
	}
}
