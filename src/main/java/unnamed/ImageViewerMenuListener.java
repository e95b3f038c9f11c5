package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.ImageViewerActivity;

/**
 * Menu button of the image viewer: toggles its menu bar.
 */
public final class ImageViewerMenuListener implements OnClickListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerMenuListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
	/**
	 * Each press flips the menu bar, so a second press closes what the first opened.
	 */
	public final void onClick(View v)
    {
    	activity.menuBar.toggle();
    }
}
