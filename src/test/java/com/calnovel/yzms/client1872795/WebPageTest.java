package com.calnovel.yzms.client1872795;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * Job 5: the web page (type 10) with back, forward and refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	/**
	 * A type 10 item carries the page address in sourceId.
	 */
	static ActionItem page(String url) {
		ActionItem item = new ActionItem();
		item.type = 10;
		item.sourceId = url;
		return item;
	}

	static WebActivity open(ActionItem item) {
		Intent intent = ActionLauncher.createActionIntent(RuntimeEnvironment.getApplication(), item, "");
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	/**
	 * The page in the web view calls alert(); the user presses close. Whether the page's script
	 * got its answer (it waits until then).
	 */
	static boolean alertAnswered(WebView web) {
		boolean[] confirmed = new boolean[1];
		// getResult is true only after confirm(); a cancel or no answer leaves it false.
		JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
		// Returning true means the client shows its own dialog and answers the result itself.
		assertTrue(Shadows.shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Saved", result));
		// The dialog's close button is its negative button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		return confirmed[0];
	}

	@Test
	public void loadsTheItemsAddressWithTheUserAndWalksItsHistory() {
		// Each open of the item takes the user name saved at that time.
		ActionItem board = page("http://127.0.0.1:8080/board?user={0}");
		// With no saved user name, {0} becomes empty.
		assertEquals("http://127.0.0.1:8080/board?user=", Shadows.shadowOf(open(board).webView).getLastLoadedUrl());
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("username", "reader7").commit();
		WebActivity a = open(board);
		ShadowWebView web = Shadows.shadowOf(a.webView);
		assertEquals("http://127.0.0.1:8080/board?user=reader7", web.getLastLoadedUrl());
		a.findViewById(R.id.refresh).performClick();
		assertEquals(1, web.getReloadInvocations());
		// The shadow web view loads nothing, so the history is pushed by hand; /board/2 is the
		// current entry.
		web.pushEntryToHistory("http://127.0.0.1:8080/board?user=reader7");
		web.pushEntryToHistory("http://127.0.0.1:8080/board/2");
		a.findViewById(R.id.back).performClick();
		assertEquals(1, web.getGoBackInvocations());
		assertEquals("http://127.0.0.1:8080/board?user=reader7", a.webView.getUrl());
		a.findViewById(R.id.forward).performClick();
		assertEquals("http://127.0.0.1:8080/board/2", a.webView.getUrl());
		assertFalse(a.isFinishing());
	}

	@Test
	public void backOnTheFirstPageClosesAndALoadErrorIsShown() {
		WebActivity a = open(page("http://127.0.0.1:8080/nothing"));
		// The toast shows the wrong string, then the error's description.
		Shadows.shadowOf(a.webView).getWebViewClient().onReceivedError(a.webView, -2, "host lookup failed", "http://127.0.0.1:8080/nothing");
		ShadowLooper.idleMainLooper();
		assertEquals(a.getString(R.string.wrong) + ": host lookup failed", ShadowToast.getTextOfLatestToast());
		// Without history, back leaves the screen; forward does nothing.
		a.findViewById(R.id.forward).performClick();
		assertFalse(a.isFinishing());
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void closingThePagesAlertLetsItsScriptGoOn() {
		assertTrue(alertAnswered(open(page("http://127.0.0.1:8080/board")).webView));
	}
}
