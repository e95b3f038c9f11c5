/*
 * Click handler for the username screen's menu button; each click calls toggle() on the activity's
 * menu bar.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ChangeUsernameActivity;

final class ChangeUsernameMenuClickListener implements View.OnClickListener {
    private ChangeUsernameView owner;

    ChangeUsernameMenuClickListener(ChangeUsernameView changeUsernameView, ChangeUsernameActivity changeUsernameActivity) {
        this.owner = changeUsernameView;
    }

    public final void onClick(View v) {
        this.owner.activity.menuBar.toggle();
    }
}
