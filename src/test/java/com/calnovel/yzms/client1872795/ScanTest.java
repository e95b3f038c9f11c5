package com.calnovel.yzms.client1872795;

import static org.junit.Assert.*;

import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonObject;

/**
 * Job 16: a scan item (type 103) opens the scanner for a result; the scanner stand-in reads no code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	@Test
	public void scanOpensTheScannerAndItsEmptyAnswerLeavesTheListAsItWas() throws Exception {
		TestServer.start();
		ActionItem news = new ActionItem(new JsonObject("{Type:1,UIControl:5,ActionID:11,ZID:1}"));
		CListActivity list = Robolectric.buildActivity(CListActivity.class,
				ActionLauncher.createActionIntent(RuntimeEnvironment.getApplication(), news, "")).setup().get();
		ActionLauncher.launchAction(list, new ActionItem(new JsonObject("{Type:103,Title:'Scan'}")));
		ShadowActivity.IntentForResult started = Shadows.shadowOf(list).getNextStartedActivityForResult();
		// The same start is also recorded as a plain start; taking it out here lets the later null
		// check see only starts made after the result.
		Shadows.shadowOf(list).getNextStartedActivity();
		assertEquals(60234, started.requestCode);
		assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());

		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
		// The scanner's result code and intent, which carry no code, are handed back to the list.
		Shadows.shadowOf(list).receiveResult(started.intent, Shadows.shadowOf(capture).getResultCode(),
				Shadows.shadowOf(capture).getResultIntent());
		assertFalse(list.isFinishing());
		assertNull(Shadows.shadowOf(list).getNextStartedActivity());
	}
}
