/*
 * Click handler for the username screen's left title-bar button; it finishes the activity that the
 * owning ChangeUsernameView was built for.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ChangeUsernameActivity;

final class ChangeUsernameBackClickListener implements View.OnClickListener {
    private ChangeUsernameView owner;

    ChangeUsernameBackClickListener(ChangeUsernameView changeUsernameView, ChangeUsernameActivity changeUsernameActivity) {
        this.owner = changeUsernameView;
    }

    public final void onClick(View v) {
        this.owner.activity.finish();
    }
}
