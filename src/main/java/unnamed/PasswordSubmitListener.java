package unnamed;

import android.view.View;
import android.widget.EditText;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordLayout owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    PasswordSubmitListener(ChangePasswordLayout changePasswordLayout, ChangePasswordActivity changePasswordActivity, EditText oldPasswordField2, EditText newPasswordField2) {
        this.owner = changePasswordLayout;
        this.oldPasswordField = oldPasswordField2;
        this.newPasswordField = newPasswordField2;
    }

    public void onClick(View v) {
        new Thread(new PasswordChangeTask(this)).start();
    }
}
