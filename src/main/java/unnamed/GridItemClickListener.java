/*
 * Runs the default action of the grid entry it was created with when its cell is tapped. Entries
 * with a null or empty action list are ignored. Otherwise the activity's menu is closed and
 * ActionLauncher starts the chosen action.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class GridItemClickListener implements View.OnClickListener {
    private GridItemAdapter adapter;
    private ListEntry item;

    GridItemClickListener(GridItemAdapter adapter,
                          ListEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item.actions != null && item.actions.size() > 0) {
            // first action flagged as default, else the first one
            ActionItem action = (ActionItem) item.actions
                    .get(0);
            for (int i = 0; i < item.actions.size(); i++)
                if (((ActionItem) item.actions.get(i)).isDefault) {
                    action = (ActionItem) item.actions
                            .get(i);
                    break;
                }
            // Skipped only when the chosen list element is itself null.
            if (action != null) {
            	CListGridImgTxtActivity.closeMenu(adapter.activity);
                ActionLauncher.launchAction(adapter.activity,
                        action);
            }
        }
    }
}
