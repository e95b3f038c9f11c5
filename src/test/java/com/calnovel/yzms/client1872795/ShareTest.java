package com.calnovel.yzms.client1872795;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FormField;
import unnamed.FormSection;

/**
 * Job 13: sharing a page (ShareActivity: the server's share form, WeChat) and the app (to other
 * apps).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/** A news page as ActionLauncher opens it, and its share button tapped. */
	static ShareActivity shareNews() {
		Context app = RuntimeEnvironment.getApplication();
		ActionItem news = new ActionItem();
		news.type = 2;
		news.actionId = 11;
		news.zid = 1;
		news.sourceId = "news-1";
		news.title = "Town library opens late on Fridays";
		ContentShowActivity page = Robolectric.buildActivity(ContentShowActivity.class,
				ActionLauncher.createActionIntent(app, news, "")).setup().get();
		ContentShowActivity.getShareButton(page).performClick();
		// The share button starts ShareActivity; it is built from that started intent.
		return Robolectric.buildActivity(ShareActivity.class, Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
	}

	@Test
	public void sharingToTheBoardOpensTheServersShareFormWithThePageTitle() throws Exception {
		TestServer.start();
		ShareActivity share = shareNews();
		// The target grid is the first child of mainview.
		GridView targets = (GridView) share.mainview.getChildAt(0);
		// Three targets: positions 0 and 1 ask for WeChat, position 2 opens the server's share
		// form.
		assertEquals(3, targets.getAdapter().getCount());
		targets.performItemClick(null, 2, 2);
		// The form is fetched on a worker thread; the share screen finishes once it has opened it.
		assertTrue(TestServer.waitFor(() -> share.isFinishing()));
		Intent form = Shadows.shadowOf(share).getNextStartedActivity();
		assertEquals(ActionActivity.class.getName(), form.getComponent().getClassName());
		assertTrue(form.getBooleanExtra("IsForShare", false));
		assertEquals(3, form.getIntExtra("ShareType", 0));
		FormField text = (FormField) ((FormSection) form.getSerializableExtra("ApiFormShowList")).fields.get(0);
		// The default text begins with the page title, and more may follow it.
		assertTrue(text.defaultValue.startsWith("Town library opens late on Fridays"));
	}

	@Test
	public void weChatTargetsAskToInstallWeChatAndSendNothing() throws Exception {
		ShareActivity share = shareNews();
		GridView targets = (GridView) share.mainview.getChildAt(0);
		// With no WeChat installed in the test device, both of its targets answer with the install
		// message.
		for (int position : new int[] {0, 1}) {
			targets.performItemClick(null, position, position);
			assertEquals(share.getString(R.string.msg_share_installwx),
					Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
		// Neither tap left a progress dialog or a share in progress.
		assertNull(ShareActivity.getProgressDialog(share));
		assertFalse(ShareActivity.isSharing(share));
	}

	@Test
	public void optionsShareSendsTheAppLinkToOtherApps() throws Exception {
		OptionListActivity opts = OptionsTest.options(OptionListActivity.class);
		// Row 3 of the options list is the share row.
		OptionsTest.clickRow(opts, 3);
		assertTrue(TestServer.waitFor(() -> Shadows.shadowOf(opts).peekNextStartedActivity() != null));
		Intent chooser = Shadows.shadowOf(opts).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith(opts.getString(R.string.app_name)));
		assertTrue(text, text.endsWith("http://app.example/m/s" + opts.getString(R.string.SCID) + ".aspx"));

		// A link too long to leave room for the text within 140 characters is sent alone.
		String link = "http://app.example/m/" + "a".repeat(140);
		ActionLauncher.submitAction(opts, "The town app", link);
		assertTrue(TestServer.waitFor(() -> Shadows.shadowOf(opts).peekNextStartedActivity() != null));
		send = Shadows.shadowOf(opts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(opts.getString(R.string.messagestring1) + link, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
