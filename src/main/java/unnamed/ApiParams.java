/*
 * Builds the parameters sent with API calls: resolveApiUrl picks the base URL, and
 * buildQueryString joins string resources, the stored login string, device identifiers and latLon
 * into one query fragment. Static fields keep the login string and coordinates between calls. Each
 * query build also sets HttpJsonClient.proxyHost through buildDeviceParams.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class ApiParams {
	public static String loginStr = "";
	public static String format = "json";
	public static String latLon;
	public static ArrayList itemList;
	private static int gzipFlag = 1;

	public ApiParams() {
		super();
	}

	public static String resolveApiUrl(Context context, String request) {
		// A non-empty request is returned unchanged. An empty one falls back to the ApiURL
		// resource, and then to the built-in host if that resource is also empty.
		if (request.equals("")) {
			request = context.getString(R.string.ApiURL);
			if (request.equals("")) {
				request = "http://api.service.example";
			}
		}

		return request;
	}

	public static String buildQueryString(Context context) {
		String softId = context.getString(R.string.SoftID);
		String corpId = context.getString(R.string.CorpID);
		String bzId = context.getString(R.string.BZID);
		String mid = context.getString(R.string.MID);
		String softVersion = context.getString(R.string.softversion);
		String uid = context.getString(R.string.UID);
		String scId = context.getString(R.string.SCID);
		String plusStr = context.getString(R.string.PlusStr);
		String softBuild = context.getString(R.string.softbuild);
		String hl = context.getString(R.string.HL);
		// The preferences are read only while the static copy is empty, so a stored value is
		// loaded once and reused. An empty stored value is read again on every call.
		if (ApiParams.loginStr.equals("")) {
			ApiParams.loginStr = context.getSharedPreferences("login",
					Context.MODE_PRIVATE).getString("loginstr", "");
		}

		// The fragment begins with "&" so it can be appended to an existing query. gzip is always
		// 1 here, and a null latLon shows up as the text null.
		String output = "&ability=11111111111&gzip="
				+ ApiParams.gzipFlag
				+ "&Version=2.1&SoftVersion="
				+ softVersion
				+ "&MID="
				+ mid
				+ "&UID="
				+ uid
				+ "&SoftBuild="
				+ softBuild
				+ "&SoftID="
				+ softId
				+ "&EncryptUserInfo="
				+ ApiParams.loginStr
				+ plusStr
				+ ApiParams.buildDeviceParams(context)
				+ "&CType=1,2,3,4,10,101,201,202,1101,1102,1108,1109,9901,9902&HL="
				+ hl + "&LatLon=" + ApiParams.latLon;
		// Only the first non-empty one of corpId, BZID and SCID is sent. For example, with corpId
		// "" and bzId "5" the fragment ends with "&BZID=5", whatever SCID holds.
		if (!corpId.equals("")) {
			output = output + "&corpid=" + corpId;
		} else if (!bzId.equals("")) {
			output = output + "&BZID=" + bzId;
		} else if (!scId.equals("")) {
			output = output + "&SCID=" + scId;
		}

		return output;
	}

	private static String buildDeviceParams(Context context) {
		String imsi = "";
		String imei = "";
		String output = "";
		TelephonyManager telephonyManager;
		// A null imsi or imei is left out. Any exception returns "" and also skips the proxy host
		// update below.
		try {
			telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
			imsi = telephonyManager.getSubscriberId();
			if (imsi != null) {
				output = output + "&imsi=" + imsi;
			}
			if (imei != null) {
				output = output + "&imei=" + imei;
			}
		} catch (Exception e) {
			return "";
		}

		// Sets HttpJsonClient.proxyHost from the network type as a side effect; UMTS, GPRS and
		// EDGE share one host. Both hosts are settings (127.0.0.1 here).
		try {
			int netWorkType = telephonyManager.getNetworkType();
			if (netWorkType == TelephonyManager.NETWORK_TYPE_UMTS) {
				HttpJsonClient.proxyHost = context.getString(R.string.ProxyHost);
			} else if (netWorkType == TelephonyManager.NETWORK_TYPE_GPRS) {
				HttpJsonClient.proxyHost = context.getString(R.string.ProxyHost);
			} else if (netWorkType == TelephonyManager.NETWORK_TYPE_EDGE) {
				HttpJsonClient.proxyHost = context.getString(R.string.ProxyHost);
			} else {
				HttpJsonClient.proxyHost = context.getString(R.string.ProxyHostOther);
			}

		} catch (Exception e) {
		}

		return output;
	}
}
