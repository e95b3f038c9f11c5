/*
 * Applies a freshly loaded gallery response to the activity on the UI thread. It either clears
 * both item lists for a reset or drops a trailing group entry left from the previous page. It then
 * refreshes or initializes the labels and appends the new list or grid entries. Next it re-binds
 * the existing adapter or installs a new one. Finally it fills the menu bar and title, using the
 * shared ContentActivityGroup views in inner mode, and clears the loading flag.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListGalleryActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

import java.util.ArrayList;

final class GalleryListUpdater implements Runnable {
	private GalleryLoader task;

	GalleryListUpdater(GalleryLoader task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// A reset empties both the content and plain lists, so the new page replaces everything
		// shown before.
		if (CListGalleryActivity.shouldReset(task.activity)) {
			CListGalleryActivity.getContentItems(task.activity).clear();
			CListGalleryActivity.getPlainItems(task.activity).clear();
		} else {
			// Without a reset, only the last element of each list is checked: a trailing
			// SerializableActionGroup or SerializableGalleryItem is removed before appending.
			if (CListGalleryActivity.getContentItems(task.activity).size() > 0
					&& CListGalleryActivity.getContentItems(task.activity).get(
							CListGalleryActivity.getContentItems(task.activity).size() - 1) instanceof SerializableActionGroup)
				CListGalleryActivity.getContentItems(task.activity).remove(
						CListGalleryActivity.getContentItems(task.activity).size() - 1);
			if (CListGalleryActivity.getPlainItems(task.activity).size() > 0
					&& CListGalleryActivity.getPlainItems(task.activity).get(
							CListGalleryActivity.getPlainItems(task.activity).size() - 1) instanceof SerializableGalleryItem)
				CListGalleryActivity.getPlainItems(task.activity).remove(
						CListGalleryActivity.getPlainItems(task.activity).size() - 1);
		}
		// Checked before new entries are added, so labels are updated while earlier pages remain
		// and initialized when both lists are empty.
		if (CListGalleryActivity.getContentItems(task.activity).size() > 0
				|| CListGalleryActivity.getPlainItems(task.activity).size() > 0) {
			CListGalleryActivity.updateLabels(task.activity, task.activity.response.menuItems);
		} else {
			task.activity.initLabels(task.activity.response.menuItems);
		}
		// List entries take precedence; grid entries are used only when the response has no list
		// entries, and with neither, no adapter is touched.
		if (task.activity.response.items.size() > 0) {
			for (ListEntry obj : (ArrayList<ListEntry>) task.activity.response.items) {
				CListGalleryActivity.getContentItems(task.activity).add(obj);
			}
			int lastPageCount = task.activity.response.paging.pageCount;
			int lastPage = task.activity.page;
			// From page 2 on, the current adapter gets the grown list and is notified; if the
			// gallery holds another adapter type, the cast exception is caught and the gallery is
			// left as it was.
			if (task.activity.page > 1) {
				try {
					GalleryAdapter adapter = (GalleryAdapter) CListGalleryActivity.getGallery(task.activity)
							.getAdapter();
					adapter.items = CListGalleryActivity.getContentItems(task.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				// Page 1 or below installs a new adapter, which takes the content list from the
				// activity when it is built.
				CListGalleryActivity.getGallery(task.activity).setAdapter(
						new GalleryAdapter(task.activity, task.activity));
			}
		} else if (task.activity.response.gridItems.size() > 0) {
			for (GridItem obj : (ArrayList<GridItem>) task.activity.response.gridItems) {
				CListGalleryActivity.getPlainItems(task.activity).add(obj);
			}
			int lastPageCount = task.activity.response.paging.pageCount;
			int lastPage = task.activity.page;

			if (task.activity.page > 1) {
				try {
					GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryActivity.getGallery(
							task.activity).getAdapter();
					adapter.items = CListGalleryActivity.getPlainItems(task.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListGalleryActivity.getGallery(task.activity).setAdapter(
						new GalleryImageAdapter(task.activity, task.activity));
			}
		}
		if (!task.activity.innerMode) {
			task.activity.menuBar.setlistAdapter(task.activity, task.activity.response.menuItems);
			task.activity.titleText.setText(Html.fromHtml(task.activity.response.title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(task.activity, task.activity.response.menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(task.activity.response.title));
		}
		// The loading flag is cleared only after all views have been updated.
		task.activity.loading = false;
	}
}
