package com.calnovel.yzms.client1872795;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.WebModeInfo;

/**
 * Job 1: the launcher screen's start-up against the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	@Test
	public void startUpShowsTheServersSectionsAndTheFirstRunChoice() throws Exception {
		TestServer.start();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The home's eight sections arrive from a worker thread, so the looper is run until the
		// grid has them.
		assertTrue(TestServer.waitFor(() -> activity.gridView.getAdapter() != null
				&& activity.gridView.getAdapter().getCount() == 8));
		assertEquals("News", activity.gridItems.get(0).get("ItemText"));
		// No saved login and no auto-register setting: the user is asked how to sign in.
		boolean choiceShown = false;
		// Every shown dialog is searched, since the first-run choice need not be the latest one.
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			ShadowAlertDialog shadow = Shadow.extract(d);
			choiceShown |= activity.getString(R.string.FirstStr).contentEquals(shadow.getMessage());
		}
		assertTrue(choiceShown);
	}

	@Test
	public void alertsOfTheHomePageAndOfTheWebModePageAreAnsweredWhenClosed() throws Exception {
		TestServer.start();
		// The home's web view and the web-mode page's web view must each answer a page alert.
		assertTrue(WebPageTest.alertAnswered(Robolectric.buildActivity(main.class).setup().get().webView));
		WebModeInfo web = new WebModeInfo(null);
		web.url = "http://127.0.0.1:8080/board";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlModeActivity.class).putExtra("WebModeInfo", web);
		assertTrue(WebPageTest.alertAnswered(Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get().webView));
	}

	@Test
	public void serverDownShowsTheErrorDialogAndRetryLoadsTheHome() throws Exception {
		// The start-up must fail; the check below rules out another server on 8080 making it
		// succeed.
		TestServer.stop();
		assertTrue("another server answers on 8080", !TestServer.answers());
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Each part is checked in turn so the condition stays false, instead of throwing, until
		// the retry dialog is up.
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
				&& activity.getString(R.string.retry).contentEquals(
						ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText())));
		// The server is back before retry so the reload can succeed.
		TestServer.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TestServer.waitFor(() -> activity.gridView.getAdapter() != null
				&& activity.gridView.getAdapter().getCount() == 8));
	}
}
