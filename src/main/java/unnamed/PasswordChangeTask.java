/*
 * Background job behind the change-password button. It reads both password fields and posts them,
 * form-encoded with the shared API query string, to the UserPswEdit endpoint. The server's message
 * is posted to the activity's handler as a toast. On success it blanks the saved login password
 * and finishes the activity; any exception is shown as an error toast instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
    final PasswordSubmitListener listener;

    PasswordChangeTask(PasswordSubmitListener listener) {
        this.listener = listener;
    }

    public void run() {
        try {
            String oldPassword = this.listener.oldPasswordField.getText().toString();
            String newPassword = this.listener.newPasswordField.getText().toString();
            ChangePasswordActivity activity = this.listener.owner.activity;
            String urlString = ApiParams.resolveApiUrl(activity, "") + "/passport/UserPswEdit." + ApiParams.format;
            // Both passwords are URL-encoded so characters such as & or = cannot split the form
            // body.
            String body = "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + ApiParams.buildQueryString(activity);
            HttpResult result = new HttpResult(HttpJsonClient.fetchJson(activity, urlString, body, 0, false));
            String message = result.data.message;
            ChangePasswordActivity.getHandler(activity).post(new ShowResultToastTask(this, message));
            if (result.data.success) {
                // After a successful change, the password kept in the "login" preferences is set
                // to an empty string.
                SharedPreferences.Editor editor = this.listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                this.listener.owner.activity.finish();
            }
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(this.listener.owner.activity).post(new ShowErrorToastTask(this, e));
        }
    }
}
