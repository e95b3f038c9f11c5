package com.calnovel.yzms.client1872795;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * Job 14: the pay list (type 15) orders through /pay/PayGet and the pay service stand-in, which
 * answers unpaid; the answer's signature is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class PayListTest {
	/**
	 * Gives an empty string when there is no dialog yet, so waitFor can compare without a null
	 * check.
	 */
	static String dialogText() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? ""
				: String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/** The section's "Museum ticket" item as ActionLauncher opens it; its pay channel tapped. */
	static PaylistActivity openAndPay() {
		Context app = RuntimeEnvironment.getApplication();
		ActionItem ticket = new ActionItem();
		ticket.type = 15;
		ticket.actionId = 71;
		ticket.zid = 7;
		ticket.sourceId = "ticket-1";
		ticket.title = "Museum ticket";
		PaylistActivity pay = Robolectric.buildActivity(PaylistActivity.class,
				ActionLauncher.createActionIntent(app, ticket, "")).setup().get();
		// The first child of mainview is the channel list. Row 0 is the channel that places the
		// order.
		ListView channels = (ListView) pay.mainview.getChildAt(0);
		channels.getAdapter().getView(0, null, channels).performClick();
		return pay;
	}

	@Test
	public void orderGoesToThePayServiceWhichAnswersUnpaid() throws Exception {
		TestServer.start();
		PackageInfo payApp = new PackageInfo();
		// Installing a package under this name makes the pay app look present. The other test
		// leaves it out and gets no order at all.
		payApp.packageName = "com.alipay.android.app";
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(payApp);
		PaylistActivity pay = openAndPay();
		// The unpaid answer shows as the alpay_error_6001 message.
		assertTrue(TestServer.waitFor(() -> dialogText().equals(pay.getString(R.string.alpay_error_6001))));
		// The order text carries the item's title as subject and the fee from /pay/PayGet.
		assertTrue(pay.getPayResponse().payInfo.contains("subject=\"Museum ticket\"&total_fee=\"3.00\""));
		// A refused or unpaid answer keeps the screen open so the user can try again.
		assertFalse(pay.isFinishing());

		// A "paid" answer whose signature does not match, or that is not signed, is refused.
		for (String paid : new String[] {
				"resultStatus={9000};memo={};result={total_fee=\"3.00\"&sign_type=\"RSA\"&sign=\"AAAA\"}",
				"resultStatus={9000};memo={};result={}" }) {
			// Clears the previous round's dialog so the wait cannot match a stale message.
			ShadowAlertDialog.reset();
			// Feeds the answer string straight to the activity's handler as message 1, bypassing
			// the pay service.
			Message.obtain(pay.getHandler(), 1, paid).sendToTarget();
			assertTrue(TestServer.waitFor(() -> dialogText().equals(pay.getString(R.string.check_sign_failed))));
			assertFalse(pay.isFinishing());
		}
	}

	@Test
	public void withoutThePayAppNoOrderIsAsked() throws Exception {
		TestServer.start();
		PaylistActivity pay = openAndPay();
		assertTrue(TestServer.waitFor(() -> ShadowToast.getLatestToast() != null));
		assertEquals(pay.getString(R.string.remote_call_failed), ShadowToast.getTextOfLatestToast());
		// No order was asked for, so no response is stored.
		assertNull(pay.getPayResponse());
	}
}
