package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calnovel.yzms.client1872795.AlarmAlert;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: statistics events (AnalyticsType "2") queued, cached per session, gathered for sending; never sent (no app key). */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	@Before
	public void newSession() {
		// The statistics state is static and outlives a test's application.
		TrackerState.sessionActive = false;
		TrackerState.sessionEndPending = false;
	}

	/**
	 * Polls at most 200 times with 20 ms pauses (about 4 s), then returns quietly, so a timeout
	 * shows up as a failed assertion below.
	 */
	private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(20);
	}

	@Test
	public void screenEventsAreCachedPerSessionAndTheEndedSessionIsGatheredForSending() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmAlert.class).putExtra("NewContent", "x");
		Activity screen = Robolectric.buildActivity(AlarmAlert.class, intent).setup().pause().get();
		// The shipped AnalyticsType is "1" (the NdAnalytics SDK): the screen itself cached nothing.
		assertEquals(0, screen.getFilesDir().list().length);

		// What a screen calls under AnalyticsType "2".
		AppUtils.statsOnCreate(screen);
		AppUtils.statsOnResume(screen);
		AppUtils.statsOnPause(screen);
		// The calls queue the events, so wait until the queue is drained before reading the cache.
		waitUntil(() -> !EventQueue.getInstance().hasPendingMessage());
		// The running session's cache is not sent yet.
		assertNull(EventCache.loadPendingEvents());
		// Each session caches to "CNZZEvents_" plus its start time; the running session's file
		// stays out of the send batch.
		File cache = screen.getFileStreamPath("CNZZEvents_" + TrackerState.sessionStartTime);
		List<String> lines = Files.readAllLines(cache.toPath());
		assertEquals(4, lines.size());
		JSONArray resume = new JSONArray(lines.get(2));
		assertEquals("ActResumeEvent", resume.getString(1));
		assertEquals("AlarmAlert", resume.getJSONObject(3).getString("Act"));

		AppUtils.statsOnExit(screen);
		// The session ends in the background; its end clears sessionActive.
		waitUntil(() -> !TrackerState.sessionActive);
		JSONArray batch = EventCache.loadPendingEvents();
		// The four cached lines plus the SessionEndEvent, which comes last.
		assertEquals(5, batch.length());
		assertEquals("SessionEndEvent", batch.getJSONArray(4).getString(1));
		// Gathering moves the ended session's lines into the batch and deletes its cache file.
		assertFalse(cache.exists());
	}

	@Test
	public void aBrokenSendBatchIsDroppedAndTheCacheGatheredAgainWithoutBadLines() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AppUtils.initStats(context);
		try (FileOutputStream out = context.openFileOutput("CNZZSendEvents", 0)) {
			out.write("not json".getBytes());
		}
		try (FileOutputStream out = context.openFileOutput("CNZZEvents_5", 0)) {
			out.write("[1,\"ActResumeEvent\",6,{}]\nbroken\n[2,\"ActPauseEvent\",7,{}]\n".getBytes());
		}
		// The unreadable send batch gives null and is dropped; the next call gathers CNZZEvents_5
		// instead.
		assertNull(EventCache.loadPendingEvents());
		JSONArray batch = EventCache.loadPendingEvents();
		// Three lines were cached, but the one that is not JSON is skipped.
		assertEquals(2, batch.length());
		assertEquals("ActPauseEvent", batch.getJSONArray(1).getString(1));
	}
}
