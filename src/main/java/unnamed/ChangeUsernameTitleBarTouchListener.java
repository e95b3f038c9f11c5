/*
 * Touch handler on the username screen's title bar: any touch hides the activity's menu bar, and
 * returning false leaves the event unconsumed so the title bar's buttons still get it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ChangeUsernameActivity;

final class ChangeUsernameTitleBarTouchListener implements View.OnTouchListener {
    private ChangeUsernameView owner;

    ChangeUsernameTitleBarTouchListener(ChangeUsernameView changeUsernameView, ChangeUsernameActivity changeUsernameActivity) {
        this.owner = changeUsernameView;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.activity.menuBar.hide();
        return false;
    }
}
