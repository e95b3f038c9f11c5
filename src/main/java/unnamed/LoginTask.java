/*
 * Sends the login request off the UI thread: posts the URL-encoded user name and password plus the
 * shared query parameters to the passport login endpoint and parses the JSON reply into a response
 * result. On success it stores the login string in the shared API parameters and in the private
 * login preferences, then finishes the activity with an OK result. On a failed status or any
 * exception it posts a toast runnable to the activity's handler instead, as toasts must be shown
 * from the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.calnovel.yzms.client1872795.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener parent;
	private String username;
	private String password;

	LoginTask(LoginClickListener loginclickListener, String username,
			String password) {
		this.parent = loginclickListener;
		this.username = username;
		this.password = password;
	}

	public final void run() {
		try {
			LoginActivity activity = this.parent.owner.activity;
			String url = ApiParams.resolveApiUrl(activity, "") +
					"/passport/UserLogin." + ApiParams.format;
			String body = "u=" +
					URLEncoder.encode(this.username) + "&p=" +
					URLEncoder.encode(this.password) +
					ApiParams.buildQueryString(activity);
			
			JsonObject result = HttpJsonClient.fetchJson(activity, url, body, 0, false);
			ResponseResult res = new ResponseResult(result);
			if (res.status.success) {
				ApiParams.loginStr = res.loginStr;
				SharedPreferences preferences = this.parent.owner.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("loginstr", res.loginStr);
				editor.putString("username", this.username);
				// The password key is written as empty, so only the user name and login string
				// persist.
				editor.putString("password", "");
				editor.commit();
				this.parent.owner.activity.setResult(Activity.RESULT_OK);
				this.parent.owner.activity.finish();
			} else
				LoginActivity.getHandler(this.parent.owner.activity)
						.post(new LoginFailToast(this, res));
		} catch (Exception ex) {
			LoginActivity.getHandler(this.parent.owner.activity)
					.post(new LoginErrorToast(this, ex));
		}
	}
}
