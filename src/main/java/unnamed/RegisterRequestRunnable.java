/*
 * Registration request run on a worker thread: builds the UserReg address with the encoded name
 * and password, the shared API parameters and any non-empty phone or email, posts it through
 * HttpJsonClient.fetchJson and parses the reply as a ResponseResult. On success the login string
 * goes to ApiParams and the "login" preferences, and the activity returns RESULT_OK and finishes.
 * Any exception is only printed, so a failed request leaves the form on screen with no message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.calnovel.yzms.client1872795.RegActivity;

import java.net.URLEncoder;

final class RegisterRequestRunnable implements Runnable {
	private String email;
	private String name;
	private String password;
	private String telNo;
	private RegSubmitClickListener submitListener;
	

	RegisterRequestRunnable(RegSubmitClickListener submitListener, String name, String password, String telNo, String email) {
		this.submitListener = submitListener;
		this.name = name;
		this.password = password;
		this.telNo = telNo;
		this.email = email;
	}

	@Override
	public final void run() {
		try {
			RegActivity activity = this.submitListener.regLayout.activity;
			String queryString = ApiParams.resolveApiUrl(activity, "") + "/passport/UserReg." + ApiParams.format + "?UserName="
					+ URLEncoder.encode(this.name) + "&PassWord=" + URLEncoder.encode(this.password)
					+ ApiParams.buildQueryString(activity);
			if (this.telNo != null && !this.telNo.equals("")) {
				queryString = queryString + "&UserPhone=" + URLEncoder.encode(this.telNo);
			}
			if (this.email != null && !this.email.equals("")) {
				queryString = queryString + "&UserEmail=" + URLEncoder.encode(this.email);
			}
			// The password and the rest of the query go in the POST body, not the URL.
			String url = queryString.substring(0, queryString.indexOf('?'));
			// Example: "B/passport/UserReg.F?UserName=a&PassWord=b&..." splits at its first '?'
			// into the address "B/passport/UserReg.F" and the body "UserName=a&PassWord=b&...".
			ResponseResult result = new ResponseResult(HttpJsonClient.fetchJson(activity, url, queryString.substring(url.length() + 1), 0, false));
			if (result.status.success) {
				ApiParams.loginStr = result.loginStr;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", this.name);
				// The password is saved as an empty string; only the login string and the user
				// name are kept.
				editor.putString("password", "");
				editor.commit();
				// finish is called from this worker thread.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
