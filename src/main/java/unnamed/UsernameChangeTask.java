/*
 * Changes the user name from a worker thread: it sends the password and the new name to the
 * passport endpoint and toasts the reply message on the UI thread. On success it stores the new
 * login string and user name, then closes the activity. An exception is shown as a toast through
 * ErrorToastTask instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnovel.yzms.client1872795.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask implements Runnable {
   final UsernameSaveClickListener clickListener;

   UsernameChangeTask(UsernameSaveClickListener clickListener) {
      super();
      this.clickListener = clickListener;
   }

   @Override
   public final void run() {
      try {
         // The field text is read on this worker thread at the moment the task runs.
         String password = this.clickListener.passwordField.getText().toString();
         String newName = this.clickListener.newNameField.getText().toString();
         ChangeUsernameActivity activity = this.clickListener.owner.activity;
         String url = ApiParams.resolveApiUrl(activity, "") + "/passport/UserNameEdit." + ApiParams.format;
         // Both values are encoded with the one-argument URLEncoder.encode, which uses the
         // platform default charset, and the shared API parameters are appended after them.
         String body = "PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newName) + ApiParams.buildQueryString(activity);
         ResponseResult result = new ResponseResult(HttpJsonClient.fetchJson(activity, url, body, 0, false));
         String message = result.status.message;
         // The reply message is toasted whatever the outcome, so a refusal from the server still
         // reaches the user.
         ChangeUsernameActivity.getHandler(this.clickListener.owner.activity).post(new SuccessToastTask(this, message));
         if(result.status.success) {
            // The new login string is updated in memory on ApiParams and also saved in the login
            // preferences, along with the new user name.
            ApiParams.loginStr = result.loginStr;
            SharedPreferences prefs = this.clickListener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("loginstr", result.loginStr);
            editor.putString("username", newName);
            editor.commit();
            this.clickListener.owner.activity.finish();
            return;
         }
      } catch (Exception e) {
         ChangeUsernameActivity.getHandler(this.clickListener.owner.activity).post(new ErrorToastTask(this, e));
         return;
      }

   }
}
