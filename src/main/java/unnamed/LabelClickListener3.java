package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

/**
 * Makes the tapped label the current action and loads its content.
 */
final class LabelClickListener3 implements View.OnClickListener {
    private LabelAdapter2 adapter;
    private ActionItem label;

    LabelClickListener3(LabelAdapter2 adapter,
                        ActionItem label) {
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryActivity.closeMenu(adapter.activity);
        // The label must be set before the load, which reads the activity's current action.
        adapter.activity.actionItem = this.label;
        CListGalleryActivity.loadLabel(
                adapter.activity, adapter.context);
    }
}
