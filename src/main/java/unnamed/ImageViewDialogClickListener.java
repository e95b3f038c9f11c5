/*
 * Click handler that moves from the image dialog to the full image viewer, passing the dialog's
 * source id as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.calnovel.yzms.client1872795.ImageViewDialogActivity;
import com.calnovel.yzms.client1872795.ImageViewerActivity;

public final class ImageViewDialogClickListener implements OnClickListener
{
	private ImageViewDialogActivity activity;
	
	public ImageViewDialogClickListener(ImageViewDialogActivity activity)
    {
        this.activity=activity;
    }
    public final void onClick(View v)
	{
		Intent i=new Intent(activity,ImageViewerActivity.class);
		i.putExtra("SourceID",ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(i);
		// Finishing the dialog activity means back from the viewer does not land on the dialog
		// again.
		activity.finish();
	}
}
