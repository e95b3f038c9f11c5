/*
 * Click handler for the change-password confirm button. It keeps the two password fields and
 * starts a PasswordChangeTask on a new thread for each click, so the network call runs off the UI
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordLayout owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    PasswordSubmitListener(ChangePasswordLayout changePasswordLayout, ChangePasswordActivity changePasswordActivity, EditText oldPasswordField, EditText newPasswordField) {
        this.owner = changePasswordLayout;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    public void onClick(View v) {
        new Thread(new PasswordChangeTask(this)).start();
    }
}
