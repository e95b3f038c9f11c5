/*
 * Touch handler that hides the owning password screen's menu bar on any touch, then returns false
 * so the touch still reaches the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;

final class ChangePasswordBodyTouchListener implements View.OnTouchListener {
    private ChangePasswordLayout owner;

    ChangePasswordBodyTouchListener(ChangePasswordLayout changePasswordLayout, ChangePasswordActivity changePasswordActivity) {
        this.owner = changePasswordLayout;
    }

    public boolean onTouch(View v, MotionEvent motionEvent) {
        this.owner.activity.menuBar.hide();
        return false;
    }
}
