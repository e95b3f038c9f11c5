/*
 * Click handler for an entry icon that launches one of the entry's child actions. An entry whose
 * children list is null or empty does nothing. Otherwise the activity's onItemAction hook runs
 * first, then the chosen child is passed to ActionLauncher.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class GridImgTxtIconClickListener implements View.OnClickListener {
    private GridItemAdapter adapter;
    private ListEntry item;

    GridImgTxtIconClickListener(GridItemAdapter gridItemAdapter, ListEntry actionItem) {
        this.adapter = gridItemAdapter;
        this.item = actionItem;
    }

    public final void onClick(View v) {
        if (this.item.children != null && this.item.children.size() > 0) {
            // Use the first selected child, or the first child if none is selected
            ActionItem item = (ActionItem) this.item.children.get(0);
            // For children [a, b (selected), c] the loop stops at i = 1 and picks b; with none
            // selected it runs to the end and keeps a.
            int i = 0;
            while (true) {
                if (i >= this.item.children.size()) {
                    break;
                } else if (((ActionItem) this.item.children.get(i)).selected) {
                    item = (ActionItem) this.item.children.get(i);
                    break;
                } else {
                    i++;
                }
            }
            if (item != null) {
                CListGridImgTxtActivity.onItemAction(this.adapter.activity);
                ActionLauncher.launchAction(this.adapter.activity, item);
            }
        }
    }
}
