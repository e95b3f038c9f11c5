/*
 * Handles the save row of the image viewer menu. It reads the image URL currently shown by the
 * viewer and starts an ImageSaveTask for it with no execute parameters.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ImageViewerActivity;

final class SaveClickListener implements View.OnClickListener {
	private ImageViewerMenuBarAdapter adapter;

	SaveClickListener(ImageViewerMenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		String url = ImageViewerActivity.getCurrentUrl(adapter.activity);
		new ImageSaveTask(adapter.activity, url).execute(new Object[] {});
	}
}
