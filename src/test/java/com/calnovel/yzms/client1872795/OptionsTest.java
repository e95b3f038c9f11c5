package com.calnovel.yzms.client1872795;

import static org.junit.Assert.*;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.preference.Preference;
import android.widget.ListView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 11: the options list (update check, about) and the local push settings.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/**
	 * Gives an empty string when there is no dialog yet, so callers can poll with contains()
	 * without a null check.
	 */
	static String dialogText() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? ""
				: String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	static void clickRow(OptionListActivity a, int row) {
		ListView list = a.listView;
		// Builds a fresh row from the adapter and clicks that row itself, not the ListView item.
		list.getAdapter().getView(row, null, list).performClick();
	}

	/** What a user's choice does: the preference's change listener gets the new value. */
	static boolean choose(Preference p, Object value) {
		// Only the listener runs here. The Preference does not store the value on this path, so
		// anything read later comes from what the listener does.
		return p.getOnPreferenceChangeListener().onPreferenceChange(p, value);
	}

	static OptionListActivity options(Class<? extends OptionListActivity> c) {
		return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
	}

	@Test
	public void menuOpensOptionsWhoseUpdateCheckOffersTheServersNewVersion() throws Exception {
		TestServer.start();
		main home = Robolectric.buildActivity(main.class).setup().get();
		assertTrue(TestServer.waitFor(() -> home.menuGrid.getAdapter() != null && home.menuGrid.getAdapter().getCount() > 1));
		// The last cell of the home menu grid is the one that opens the options list.
		int last = home.menuGrid.getAdapter().getCount() - 1;
		home.menuGrid.getAdapter().getView(last, null, home.menuGrid).performClick();
		Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
		OptionListActivity opts = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		// Rows used below: 1 opens the local push settings, 2 runs the update check, 4 shows the
		// about text.
		assertEquals(5, opts.listView.getAdapter().getCount());

		clickRow(opts, 2);
		// The update check answers off the main thread; wait until the dialog names the server's
		// version 1.1.
		assertTrue(TestServer.waitFor(() -> dialogText().contains("1.1")));
		assertTrue(dialogText().contains("Faster lists and a new goods page."));
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent download = Shadows.shadowOf(opts).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The positive button hands the download address to a VIEW intent instead of fetching the
		// file itself.
		assertEquals("http://127.0.0.1:8080/download/app.apk", download.getDataString());

		clickRow(opts, 4);
		assertTrue(dialogText().contains(opts.getString(R.string.softversionshow)));
	}

	/** An installed version the server has nothing newer than. */
	public static class NewestOptions extends OptionListActivity {
		@Override
		public Resources getResources() {
			Resources r = super.getResources();
			// Wraps the real resources so that only softversion reads "9.9", higher than the
			// server's 1.1. Every other string is unchanged.
			return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
				@Override
				public String getString(int id) {
					return id == R.string.softversion ? "9.9" : super.getString(id);
				}
			};
		}
	}

	@Test
	public void updateCheckWithoutNewerVersionShowsTheServersMessage() throws Exception {
		TestServer.start();
		OptionListActivity opts = options(NewestOptions.class);
		clickRow(opts, 2);
		assertTrue(TestServer.waitFor(() -> ShadowToast.getLatestToast() != null));
		assertEquals("This is the newest version (9.9)", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void chosenIntervalAndQuietHoursReachThePoller() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		OptionListActivity opts = options(OptionListActivity.class);
		clickRow(opts, 1);
		LocalSettingsActivity settings = Robolectric
				.buildActivity(LocalSettingsActivity.class, Shadows.shadowOf(opts).getNextStartedActivity()).setup().get();
		Preference interval = settings.findPreference("interval");
		// The value is in minutes: "60" gives the summary "1小时" and an alarm interval of 60 × 60 ×
		// 1000 = 3,600,000 ms.
		assertTrue(choose(interval, "60"));
		assertEquals("1小时", interval.getSummary());
		assertEquals(CheckNewService.class.getName(),
				Shadows.shadowOf(settings).getNextStartedService().getComponent().getClassName());
		// The started service does not run by itself under Robolectric, so it is created and given
		// one start command (flags 0, start id 1).
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(60 * 60 * 1000L, Shadows.shadowOf(alarms).peekNextScheduledAlarm().getIntervalMs());

		// Quiet from the next hour up to this one: the alarm runs no check now.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		choose(settings.findPreference("bgnotification"), true);
		// The % 24 wraps 23 to 0. At 14:xx this sets starttime 15 and endtime 14, a window that
		// runs past midnight.
		choose(settings.findPreference("starttime"), String.valueOf((hour + 1) % 24));
		choose(settings.findPreference("endtime"), String.valueOf(hour));
		CheckAlarmReceiver receiver = new CheckAlarmReceiver();
		receiver.onReceive(app, new Intent());
		// The manager stays null because the receiver stops before creating it.
		assertNull(receiver.notificationManager);
		// With starttime at the current hour, the same receiver goes on and creates its
		// notification manager.
		choose(settings.findPreference("starttime"), String.valueOf(hour));
		choose(settings.findPreference("endtime"), String.valueOf(hour + 1));
		receiver.onReceive(app, new Intent());
		assertNotNull(receiver.notificationManager);
	}
}
