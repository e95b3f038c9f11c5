package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facts about the app and the device that the statistics upload carries. The app key and channel
 * come from the application's manifest meta-data "CNZZ_APPKEY" and "CNZZ_CHANNEL", read when the
 * class is first used (after AppUtils.initStats set TrackerState.context); without an app key
 * DataSender sends nothing.
 */
final class DeviceInfo {
	public static String appKey = readMetaData("CNZZ_APPKEY");
	public static String channelId = readMetaData("CNZZ_CHANNEL");

	private DeviceInfo() {
	}

	private static String readMetaData(String name) {
		if (TrackerState.context == null) {
			return null;
		}
		try {
			ApplicationInfo info = TrackerState.context.getPackageManager().getApplicationInfo(
					TrackerState.context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			if (meta == null || meta.get(name) == null) {
				return null;
			}
			return meta.get(name).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * The app's version name, or "" when it cannot be read.
	 */
	public static String getAppVersion() {
		try {
			String version = TrackerState.context.getPackageManager().getPackageInfo(
					TrackerState.context.getPackageName(), 0).versionName;
			return version == null ? "" : version;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The SIM's phone number, or null when there is none or it may not be read.
	 */
	public static String getPhoneNumber(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm == null ? null : tm.getLine1Number();
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * The active network's type name ("WIFI", "MOBILE", with the mobile subtype after a colon), or
	 * null when no network is connected.
	 */
	public static String getNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return null;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return null;
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return info.getTypeName() + ":" + info.getSubtypeName();
		}
		return info.getTypeName();
	}

	/**
	 * The device's time zone offset from UTC in whole hours (8 for China).
	 */
	public static Integer getTimezoneOffset(Context context) {
		return Integer.valueOf(TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000));
	}

	/**
	 * The device profile as JSON text: model, OS version, screen size, language, IMEI, carrier and
	 * phone number (the last three "" when they may not be read). Null if it cannot be built.
	 */
	public static String getProfileData(Context context) {
		try {
			JSONObject profile = new JSONObject();
			profile.put("Model", Build.MODEL);
			profile.put("OSVer", Build.VERSION.RELEASE);
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			profile.put("Resolution", metrics.widthPixels + "*" + metrics.heightPixels);
			profile.put("Lang", Locale.getDefault().toString());
			String imei = "";
			String carrier = "";
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				carrier = tm.getNetworkOperatorName();
				try {
					imei = tm.getDeviceId();
				} catch (SecurityException e) {
					imei = "";
				}
			}
			profile.put("IMEI", imei == null ? "" : imei);
			profile.put("Carrier", carrier == null ? "" : carrier);
			String number = getPhoneNumber(context);
			profile.put("Phone", number == null ? "" : number);
			return profile.toString();
		} catch (JSONException e) {
			Log.d("CNZZ", "Fail to build profile!");
			return null;
		}
	}

	/**
	 * The last known position as "latitude,longitude", or "" when no provider knows one or the
	 * location may not be read.
	 */
	public static String getLocation() {
		try {
			LocationManager lm = (LocationManager) TrackerState.context.getSystemService(Context.LOCATION_SERVICE);
			if (lm == null) {
				return "";
			}
			List<String> providers = lm.getProviders(true);
			for (String provider : providers) {
				Location location = lm.getLastKnownLocation(provider);
				if (location != null) {
					return location.getLatitude() + "," + location.getLongitude();
				}
			}
		} catch (SecurityException e) {
		}
		return "";
	}
}
