package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.ImageViewerActivity;

/**
 * Despite its name, this toggles the menu bar and does not close the screen.
 */
public final class ImageViewerCloseListener implements OnClickListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerCloseListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
	public final void onClick(View v)
    {
    	activity.menuBar.toggle();
    }
}
