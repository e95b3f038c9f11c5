package com.calnovel.yzms.client1872795;

import static org.junit.Assert.*;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonObject;
import unnamed.NewContentCheckThread;

/** Job 17: the HTTP new-content poller: service alarm, receiver, /content/NewCheck, notification, alert. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Opened by this name so the test writes the same file the app's default preferences read: the
	 * package name plus "_preferences".
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("com.calnovel.yzms.client1872795_preferences", 0);
	private final ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	private final ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// newCount is static and outlives each test in the same run, so it is reset for the count
		// assertions to start at zero.
		CheckAlarmReceiver.newCount = 0;
	}

	/** Delivers the alarm and lets the check it starts run to its end. */
	private void receive(Intent alarm) throws InterruptedException {
		// The receiver starts a NewContentCheckThread; joining it (up to 10 s) lets it post its
		// notification, and idling the main looper then runs what it posted there.
		new CheckAlarmReceiver().onReceive(app, alarm);
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof NewContentCheckThread)
				t.join(10000);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void alarmCheckNotifiesAndTheAlertOpensTheNewContent() throws Exception {
		// A logged-in start with the shipped settings (nothing saved in the local settings).
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "&UserName=push1").commit();
		main start = Robolectric.buildActivity(main.class).setup().get();
		// The start-up ends with the home grid; the day's notice dialog is shown before it, not over the alert's.
		assertTrue(TestServer.waitFor(() -> start.gridView.getAdapter() != null));
		// Robolectric only records started services, so the check service the start-up asked for
		// is built and started by hand.
		assertTrue(Shadows.shadowOf(app).peekNextStartedService() != null);
		Robolectric.buildService(CheckNewService.class, Shadows.shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// With no saved interval the alarm repeats every 30 minutes: 30 × 60 × 1000 = 1,800,000
		// ms.
		assertEquals(30 * 60 * 1000L, alarm.interval);
		// The alarm's saved intent goes straight to the receiver instead of waiting for the alarm
		// to fire.
		receive(Shadows.shadowOf(alarm.operation).getSavedIntent());
		Notification n = notifications.getAllNotifications().get(0);
		assertEquals("Spring market this weekend", Shadows.shadowOf(n).getContentText());
		assertEquals(1, CheckAlarmReceiver.newCount);

		// The notification's content intent opens the alert screen, built here from that intent.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, Shadows.shadowOf(n.contentIntent).getSavedIntent()).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Spring market this weekend", Shadows.shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The home opens the new content (ZhuiType 1: action item 1) once it has loaded.
		main home = Robolectric.buildActivity(main.class, Shadows.shadowOf(alert).getNextStartedActivity()).setup().get();
		assertTrue(TestServer.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null));
		assertEquals(ContentShowActivity.class.getName(), Shadows.shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aLaterCheckNotificationOpensTheItemItTellsOf() throws Exception {
		// The content server's data has one new item; these two checks are answered in turn by
		// this server, to which the new-content check's requests are routed.
		String[] answer = new String[1];
		// Port 0 takes any free port; the proxy selector below sends requests to it.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// Answers are written with single quotes and turned into double quotes to make JSON.
			byte[] body = answer[0].replace('\'', '"').getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		ProxySelector direct = ProxySelector.getDefault();
		// Only /content/NewCheck goes through this server as an HTTP proxy; every other request
		// stays direct and still reaches TestServer.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				return List.of(uri.getPath().startsWith("/content/NewCheck") ? new Proxy(Proxy.Type.HTTP, server.getAddress()) : Proxy.NO_PROXY);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
			}
		});
		try {
			Intent alarm = new Intent(app, CheckAlarmReceiver.class);
			answer[0] = "{'StatusInfo':{'Status':'1'},'NewCount':1,'NewLastID':'7','NewContent':'Lantern walk moved to Thursday','ZhuiType':1,'ZhuiID':1}";
			receive(alarm);
			answer[0] = "{'StatusInfo':{'Status':'1'},'NewCount':1,'NewLastID':'9','NewContent':'Dossier desk opens at noon','ZhuiType':1,'ZhuiID':9}";
			receive(alarm);
		} finally {
			// The default selector is shared by the whole process, so it is restored even when a
			// check fails.
			ProxySelector.setDefault(direct);
			server.stop(0);
		}
		// After both checks, id 1 holds the later check's text and extras.
		Notification n = notifications.getNotification(1);
		assertEquals("Dossier desk opens at noon", Shadows.shadowOf(n).getContentText());
		Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(9, open.getIntExtra("ZhuiID", 0));
		assertEquals("Dossier desk opens at noon", open.getStringExtra("NewContent"));
	}

	@Test
	public void offSettingQuietHoursAndNothingNewPostNoNotification() throws Exception {
		Intent alarm = new Intent(app, CheckAlarmReceiver.class);
		prefs.edit().putBoolean("bgnotification", false).commit();
		receive(alarm);
		assertEquals(0, notifications.size());

		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The allowed span runs from the next hour to the current one, leaving the current hour
		// out; at 23 the start is (23 + 1) % 24 = 0.
		prefs.edit().putBoolean("bgnotification", true).putString("starttime", "" + (hour + 1) % 24).putString("endtime", "" + hour).commit();
		receive(alarm);
		assertEquals(0, notifications.size());

		// In hours, but the newest content (ID 1) was already seen.
		prefs.edit().remove("starttime").remove("endtime").putString("lastID", "1").commit();
		receive(alarm);
		assertEquals(0, notifications.size());
		assertEquals(0, CheckAlarmReceiver.newCount);
	}

	@Test
	public void serviceFollowsTheIntervalSettingAndStoppingCancelsTheAlarm() throws Exception {
		prefs.edit().putString("interval", "5").commit();
		// Destroying the started service must cancel the alarm it set, leaving none.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1).destroy();
		assertEquals(0, alarms.getScheduledAlarms().size());
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		// An interval of "5" means 5 × 60 × 1000 = 300,000 ms.
		assertEquals(5 * 60 * 1000L, alarms.getNextScheduledAlarm().interval);
	}

	@Test
	public void openingAnyListScreenClearsTheNewCount() throws Exception {
		ActionItem list = new ActionItem(new JsonObject("{Type:1,ActionID:11,ZID:1}"));
		for (int uiControl : new int[] { 6, 1, 2, 3, 4 }) {
			CheckAlarmReceiver.newCount = 2;
			list.uiControl = uiControl;
			Intent intent = ActionLauncher.createActionIntent(app, list, "");
			// Each UI control opens a different list screen, whose class is only known from the
			// intent.
			Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
			assertEquals(intent.getComponent().getClassName(), 0, CheckAlarmReceiver.newCount);
		}
	}
}
