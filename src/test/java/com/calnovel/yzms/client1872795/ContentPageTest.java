package com.calnovel.yzms.client1872795;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * Job 4: the content page (type 2) from /content/Show.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {

	/**
	 * Builds the intent the way a tap on a type 2 item would. The other fields are passed as
	 * given.
	 */
	static ContentShowActivity open(String sourceId, String title) {
		ActionItem item = new ActionItem();
		item.title = title;
		item.type = 2;
		item.actionId = 11;
		item.zid = 1;
		item.sourceId = sourceId;
		Intent intent = ActionLauncher.createActionIntent(RuntimeEnvironment.getApplication(), item, "");
		return Robolectric.buildActivity(ContentShowActivity.class, intent).setup().get();
	}

	/** What the web view shows, spaces as written. */
	static String shown(ContentShowActivity a) {
		ShadowWebView.LoadDataWithBaseURL d = Shadows.shadowOf(a.webView).getLastLoadDataWithBaseURL();
		// Returns "" until a page is loaded, so waits can poll it. &nbsp; becomes a plain space so
		// that asserts can use normal text.
		return d == null ? "" : d.data.replace("&nbsp;", " ");
	}

	/** The labels of the screen's menu bar entries. */
	static List<String> menuLabels(BaseActivity a) {
		GridView grid = a.menuBar.listView;
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			labels.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.name)).getText().toString());
		return labels;
	}

	@Test
	public void showsThePageAndPagesOnWithItsNavLinksAndBack() throws Exception {
		TestServer.start();
		ContentShowActivity a = open("news-1", "Town library opens late on Fridays");
		assertTrue(TestServer.waitFor(() -> shown(a).contains("This is news item 1")));
		assertTrue(shown(a).contains("Sample Town News"));
		assertEquals("Town library opens late on Fridays", a.titleText.getText().toString());
		// The options entry appears exactly once in the menu bar.
		assertEquals(1, Collections.frequency(menuLabels(a), a.getString(R.string.option)));
		WebViewClient client = Shadows.shadowOf(a.webView).getWebViewClient();
		assertTrue(shown(a).contains("href=\"nav:2\""));
		// Calls the client directly, as a tap on the link would.
		client.shouldOverrideUrlLoading(a.webView, "nav:2");
		assertTrue(TestServer.waitFor(() -> shown(a).contains("Second page of news item 1")));
		// Back after paging shows the article's first page again.
		a.findViewById(R.id.back).performClick();
		assertTrue(TestServer.waitFor(() -> shown(a).contains("This is news item 1")));
		// A link opens another page; back and forward walk between the two.
		client.shouldOverrideUrlLoading(a.webView, "link:about");
		assertTrue(TestServer.waitFor(() -> shown(a).contains("A small town by the river")));
		a.findViewById(R.id.back).performClick();
		assertTrue(TestServer.waitFor(() -> shown(a).contains("This is news item 1")));
		a.findViewById(R.id.forward).performClick();
		assertTrue(TestServer.waitFor(() -> shown(a).contains("A small town by the river")));
	}

	@Test
	public void textSizeNightModeShareAndDownload() throws Exception {
		TestServer.start();
		ContentShowActivity a = open("news-2", "New cycle path along the river");
		assertTrue(TestServer.waitFor(() -> shown(a).contains("This is news item 2")));
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(0)).click();
		// Item 2 of the size dialog sets 22px. The page must be shown again at that size with the
		// same text.
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(shown(a).contains("font-size:22px") && shown(a).contains("This is news item 2"));
		((RoboMenuItem) menu.getItem(1)).click();
		assertTrue(TestServer.waitFor(() -> shown(a).contains("background-color:#000000;color:#999999")));
		assertTrue(shown(a).contains("This is news item 2"));
		// After switching to night mode, the same menu item offers day mode.
		assertEquals(a.getString(R.string.daymode), menu.getItem(1).getTitle().toString());

		a.findViewById(R.id.share).performClick();
		Intent share = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("New cycle path along the river", share.getStringExtra("Title"));

		Shadows.shadowOf(a.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:8080/f.zip", "", "", "", 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work queued by the confirmation before the started activity is checked.
		ShadowLooper.idleMainLooper();
		Intent view = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:8080/f.zip", view.getDataString());
	}

	@Test
	public void aRefusedPageOffersRetryAndAnHtmlPageIsShownAsSent() throws Exception {
		TestServer.start();
		ContentShowActivity a = open("no-such-page", "");
		// Waits until the progress dialog has been replaced by the error dialog.
		assertTrue(TestServer.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog)));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.prompt) + "No such page: no-such-page", Shadows.shadowOf(d).getTitle().toString());
		assertEquals(Arrays.asList(a.getString(R.string.retry), a.getString(R.string.close)),
				Arrays.asList(Shadows.shadowOf(d).getItems()).stream().map(Object::toString).toList());
		// A refused page loads nothing into the web view.
		assertEquals("", shown(a));
		// Retry asks the server again.
		ShadowAlertDialog.reset();
		// The dialogs were cleared just before this click, so the wait below sees only the dialog
		// raised by the retry.
		Shadows.shadowOf(d).clickOnItem(0);
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals(a.getString(R.string.prompt) + "No such page: no-such-page",
				Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		ContentShowActivity b = open("history", "");
		// An HTML reply is shown exactly as sent. With an empty title given, the screen takes its
		// title from the page.
		assertTrue(TestServer.waitFor(() -> shown(b).startsWith("<h3>A short history</h3>")));
		assertEquals("A short history", b.titleText.getText().toString());
	}

	@Test
	public void anHtmlPageLoadsOnTheScreensThreadAndAnswersItsAlert() throws Exception {
		TestServer.start();
		ContentShowActivity a = open("history", "");
		assertTrue(TestServer.waitFor(() -> shown(a).startsWith("<h3>A short history</h3>")));
		assertTrue(WebPageTest.alertAnswered(a.webView));
		// A web view may only be used on the thread that made it; a refresh loads the page again.
		List<Boolean> onMain = Collections.synchronizedList(new ArrayList<>());
		// Replaced so the test records which thread loads. The override keeps nothing else, so
		// shown() cannot be used after this.
		a.webView = new WebView(a) {
			@Override
			public void loadDataWithBaseURL(String base, String data, String mime, String encoding, String history) {
				onMain.add(Looper.getMainLooper().isCurrentThread());
			}
		};
		a.refresh();
		assertTrue(TestServer.waitFor(() -> !onMain.isEmpty()));
		// Exactly one load, and it ran on the main thread.
		assertEquals(Arrays.asList(true), onMain);
	}
}
