/*
 * Touch handler on the whole change-username view: any touch hides the activity's menu bar, and
 * false is returned so the touched child still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ChangeUsernameActivity;

final class ViewTouchListener implements View.OnTouchListener {
    private ChangeUsernameView owner;

    ViewTouchListener(ChangeUsernameView changeUsernameView, ChangeUsernameActivity changeUsernameActivity) {
        this.owner = changeUsernameView;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.owner.activity.menuBar.hide();
        return false;
    }
}
