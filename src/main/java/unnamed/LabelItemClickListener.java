/*
 * Click handler for a label row. After the activity's onItemAction hook runs, it makes the clicked
 * item the activity's current ActionItem. It then calls the activity's reload with the adapter's
 * context.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class LabelItemClickListener implements View.OnClickListener {
    private GridImgTxtLabelAdapter adapter;
    private ActionItem item;

    LabelItemClickListener(GridImgTxtLabelAdapter labelAdapter, ActionItem actionItem) {
        this.adapter = labelAdapter;
        this.item = actionItem;
    }

    public final void onClick(View v) {
        CListGridImgTxtActivity.onItemAction(this.adapter.activity);
        this.adapter.activity.actionItem = this.item;
        CListGridImgTxtActivity.reload(this.adapter.activity, this.adapter.context);
    }
}
