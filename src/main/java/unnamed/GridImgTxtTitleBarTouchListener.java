/*
 * Touch handler on the grid screen's title bar that hides the activity's menu bar and returns
 * false, leaving the touch for the title bar's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class GridImgTxtTitleBarTouchListener implements View.OnTouchListener {
    private GridLayoutView owner;

    GridImgTxtTitleBarTouchListener(GridLayoutView gridLayoutView, CListGridImgTxtActivity activity) {
        this.owner = gridLayoutView;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.activity.menuBar.hide();
        return false;
    }
}
