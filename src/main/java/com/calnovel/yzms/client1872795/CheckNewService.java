package com.calnovel.yzms.client1872795;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AppUtils;
import unnamed.CheckNewBinder;

/**
 * The HTTP new-content poller (PushType "http"): while it runs, an alarm fires CheckAlarmReceiver
 * every "interval" minutes (the local setting, 30 when unset), which asks /content/NewCheck. Starting
 * it again sets the alarm anew, so a changed interval takes effect; stopping it cancels the alarm.
 */
public class CheckNewService extends Service {
	private final IBinder binder = new CheckNewBinder(this);
	private PendingIntent alarmIntent;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String interval = getSharedPreferences("com.calnovel.yzms.client1872795_preferences", Context.MODE_PRIVATE)
				.getString("interval", "30");
		// Minutes to milliseconds: "30" gives 1,800,000. An interval that is not a number makes
		// parseLong throw.
		long intervalMillis = Long.parseLong(interval) * 60 * 1000L;
		// The request code and target are the same on every start, so the same PendingIntent comes
		// back and setRepeating replaces the earlier alarm.
		alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The first check comes one interval from now, not at once.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMillis,
				intervalMillis, alarmIntent);
		AppUtils.logDebug("CheckNewService", "Check every " + interval + " minutes");
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null if onStartCommand never ran.
		if (alarmIntent != null) {
			((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent);
		}
		AppUtils.logDebug("CheckNewService", "Stopped");
	}
}
