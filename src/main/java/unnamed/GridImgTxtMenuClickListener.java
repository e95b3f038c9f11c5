/*
 * Click handler for the grid screen's menu button; each click calls toggle() on the activity's
 * menu bar.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class GridImgTxtMenuClickListener implements View.OnClickListener {
    private GridLayoutView owner;

    GridImgTxtMenuClickListener(GridLayoutView gridLayoutView, CListGridImgTxtActivity activity) {
        this.owner = gridLayoutView;
    }

    public final void onClick(View v) {
        this.owner.activity.menuBar.toggle();
    }
}
