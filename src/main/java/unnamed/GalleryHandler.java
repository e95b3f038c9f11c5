/*
 * Handler whose message handling is that of the base class; the constructor keeps no reference to
 * its activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

public final class GalleryHandler extends Handler {
	public GalleryHandler(CListGalleryActivity activity) {
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
