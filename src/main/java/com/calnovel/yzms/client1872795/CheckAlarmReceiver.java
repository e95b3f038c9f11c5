package com.calnovel.yzms.client1872795;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.NewContentCheckThread;

/**
 * Fired by the alarm CheckNewService sets: when background notification is on and the hour lies
 * within the notification hours ("starttime" to "endtime", whole hours; none set means any hour),
 * it runs one new-content check on NewContentCheckThread, which posts through notificationManager.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	/**
	 * New items the checks found since the user last opened a list. The list screens set the count
	 * back to 0.
	 */
	public static int newCount = 0;

	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("com.calnovel.yzms.client1872795_preferences", Context.MODE_PRIVATE);
		// With no stored setting, background notification counts as on.
		if (!prefs.getBoolean("bgnotification", true)) {
			AppUtils.logDebug("CheckNewService", "Background notification off");
			return;
		}
		// The hours are stored as strings. A value that is not a number makes parseInt throw.
		int start = Integer.parseInt(prefs.getString("starttime", "0"));
		int end = Integer.parseInt(prefs.getString("endtime", "24"));
		// The end hour is excluded: start 8 and end 22 allow 8:00 to 21:59. The defaults 0 and 24
		// let every hour pass.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Hours that pass midnight (start after end, e.g. 20 to 2) allow the evening and the
		// early morning.
		boolean inHours = start <= end ? (hour >= start && hour < end) : (hour >= start || hour < end);
		if (!inHours) {
			AppUtils.logDebug("CheckNewService", "Out of notification hours:" + hour);
			return;
		}
		// Set before the thread starts so NewContentCheckThread can reach it.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, context).start();
	}
}
