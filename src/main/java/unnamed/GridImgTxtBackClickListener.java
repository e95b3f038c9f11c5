/*
 * Click handler for the grid screen's back button; it finishes the activity held by the owning
 * GridLayoutView.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class GridImgTxtBackClickListener implements View.OnClickListener {
    private GridLayoutView owner;

    GridImgTxtBackClickListener(GridLayoutView gridLayoutView, CListGridImgTxtActivity activity) {
        this.owner = gridLayoutView;
    }

    public final void onClick(View v) {
        this.owner.activity.finish();
    }
}
