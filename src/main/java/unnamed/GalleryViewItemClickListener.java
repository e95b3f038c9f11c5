/*
 * Launches the default action of the tapped gallery entry, looked up by position in the activity's
 * content items. Taps past the end of that list, or on entries without actions, do nothing.
 * Otherwise the menu is closed before ActionLauncher runs the chosen action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

final class GalleryViewItemClickListener implements AdapterView.OnItemClickListener {

    private GalleryLayout layout;
    
    GalleryViewItemClickListener(GalleryLayout galleryLayout,CListGalleryActivity activity) {
    	layout = galleryLayout;
	}


	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		if (CListGalleryActivity.getContentItems(layout.activity).size() <= 0
				|| CListGalleryActivity.getContentItems(layout.activity).size() <= position)
			return;
		ListEntry item = (ListEntry) CListGalleryActivity.getContentItems(layout.activity).get(position);
		if (item.actions == null || item.actions.size() <= 0)
			return;
		// first action flagged as default, else the first one
		ActionItem action = (ActionItem) item.actions
				.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem) item.actions.get(i)).isDefault){
				action = (ActionItem) item.actions
						.get(i);
				break;
			}
		}
		// Null only when the chosen list element is itself null.
		if (action == null)
			return;
		CListGalleryActivity.closeMenu(layout.activity);
		ActionLauncher.launchAction(layout.activity,
				action);
	}

}
