/*
 * Touch handler used on the grid in inner mode: it hides the static menu bar of
 * ContentActivityGroup, not the activity's own, and returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class GridTouchListener implements View.OnTouchListener {
    GridTouchListener(GridLayoutView gridLayoutView, CListGridImgTxtActivity activity) {
    }

    public final boolean onTouch(View v, MotionEvent motionEvent) {
        ContentActivityGroup.menuBar.hide();
        return false;
    }
}
