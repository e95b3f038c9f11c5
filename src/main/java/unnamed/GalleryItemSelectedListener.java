/*
 * Reacts to gallery selection changes. It enables touch on the main view only while the first item
 * is selected. When the selection reaches the last loaded item, it fetches the next page in the
 * background.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnovel.yzms.client1872795.CListGalleryActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	private GalleryLayout layout;
	
	GalleryItemSelectedListener(GalleryLayout galleryLayout,CListGalleryActivity activity) {
		layout = galleryLayout;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View v, int position,
			long id) {
		// In inner mode, the container's shared main view is toggled as well.
		if (layout.activity.innerMode) {
			if (position == 0) {
				ContentActivityGroup.mainView.setTouchable(true);
				layout.activity.mainview.setTouchable(true);
			}
			else {
				ContentActivityGroup.mainView.setTouchable(false);
				layout.activity.mainview.setTouchable(false);
			}
		} else {
			if (position == 0)
				layout.activity.mainview.setTouchable(true);
			else
				layout.activity.mainview.setTouchable(false);
		}
		// load the next page once the last loaded item is selected
		if (layout.activity.response.items.size()
				* layout.activity.page - 1 != position
				|| layout.activity.page >= layout.activity.totalPages || layout.activity.loading)
			return;
			// Example: 10 response items on page 2 trigger at position 19. Nothing loads on the
			// last page or while a load is running.
			CListGalleryActivity.setClearList(layout.activity,false);
			// The page is incremented before the thread starts, so the load task fetches the
			// following page.
			layout.activity.page++;
			new Thread(CListGalleryActivity.getLoadTask(layout.activity)).start();
	}

	@Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
