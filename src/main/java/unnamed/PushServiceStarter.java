/*
 * Registers the device token with the API and makes sure the configured push service runs. The
 * PushType resource selects the mode: socket binds the token unless prefs show it already sent and
 * starts the socket service, while http starts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import com.calnovel.yzms.client1872795.CheckNewService;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;

public final class PushServiceStarter implements Runnable {
	private Context context;

	public PushServiceStarter(final Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			AppUtils.printDebugLog("mSPUtil.getBoolean(haveSend) = " + main.prefs.getBoolean("haveSend"));
			AppUtils.printDebugLog("mSPUtil.getString(TSID) = " + main.prefs.getString("TSID"));
			AppUtils.printDebugLog("TSID = " + main.token);
			// Binds when no send is recorded or the stored TSID differs from main.token; e.g. TSID
			// abc with token xyz triggers a bind.
			if ((!main.prefs.getBoolean("haveSend") || !main.prefs.getString("TSID").equals(main.token))
					&& context.getString(R.string.PushType).equals("socket")) {
				AppUtils.printDebugLog("sendToken");
				String type = "Bind";
				String param = main.token;

				// The URL is base/apns/Bind.<format>?TOKEN=<token> followed by the shared query
				// string; the response is wrapped and then discarded.
				String location = ApiParams.resolveApiUrl(context, "") +
						'/' + "apns" + '/' + type + '.' + ApiParams.format + '?' + "TOKEN=" + param +
						ApiParams.buildQueryString(context);
				new HttpResult(HttpJsonClient.loadJsonCached(context, location, 0, false, true));
				main.prefs.putString("TSID", main.token);
				main.prefs.putBoolean("haveSend", true);
			}
			if (context.getString(R.string.PushType).equals("http") && !main.isServiceRunning(context, "com.calnovel.yzms.client1872795.CheckNewService")) {
				context.startService(new Intent(context, CheckNewService.class));
			}
			if (context.getString(R.string.PushType).equals("socket") && !main.isServiceRunning(context, "cn.zhui.push.TuisongService")) {
				context.startService(new Intent(context, TuisongService.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception resets the stored token and flag, so the next run binds again.
			main.prefs.putString("TSID", "");
			main.prefs.putBoolean("haveSend", false);
		}
	}
}
