/*
 * Touch handler on the grid outside inner mode: it hides the activity's menu bar and returns false
 * so the grid still scrolls and takes clicks.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class GridImgTxtTouchListener implements View.OnTouchListener {
    private GridLayoutView owner;

    GridImgTxtTouchListener(GridLayoutView gridLayoutView, CListGridImgTxtActivity activity) {
        this.owner = gridLayoutView;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.activity.menuBar.hide();
        return false;
    }
}
