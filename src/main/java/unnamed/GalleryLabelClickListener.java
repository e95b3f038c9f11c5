/*
 * Switches the gallery to a tapped label: it closes the menu, stores the label as the activity's
 * current action, then asks the activity to load it with the adapter's context.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

final class GalleryLabelClickListener implements View.OnClickListener {
    private GalleryLabelAdapter adapter;
    private ActionItem label;

    GalleryLabelClickListener(GalleryLabelAdapter adapter,
                        ActionItem label) {
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryActivity.closeMenu(adapter.activity);
        adapter.activity.actionItem = this.label;
        CListGalleryActivity.loadLabel(
                adapter.activity, adapter.context);
    }
}
