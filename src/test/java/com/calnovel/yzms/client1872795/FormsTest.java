package com.calnovel.yzms.client1872795;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import java.io.*;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import unnamed.*;

/**
 * Job 9: forms (type 3) opened through ActionLauncher and sent to the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

	/** The phone's contacts: one entry. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			// The cursor is built on the projection asked for. The one row assumes two columns,
			// name then number; with another column count addRow throws.
			MatrixCursor c = new MatrixCursor(p);
			c.addRow(new Object[] { "Bob", "555-0101" });
			return c;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	static <T extends View> ArrayList<T> all(View v, Class<T> c, ArrayList<T> out) {
		if (c.isInstance(v))
			out.add(c.cast(v));
		// Depth-first, so nth's indexes follow the order the views appear in the layout tree.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			all(((ViewGroup) v).getChildAt(i), c, out);
		return out;
	}

	static <T extends View> T nth(ActionActivity a, Class<T> c, int i) {
		ArrayList<T> l = all(a.contentLayout, c, new ArrayList<>());
		// A negative index counts from the end: -1 is the last view of that class, such as the
		// send button.
		return l.get(i < 0 ? l.size() + i : i);
	}

	static ActivityController<ActionActivity> form(int actionId) throws Exception {
		TestServer.start();
		// Type 3 makes ActionLauncher open the item as a form.
		Intent i = ActionLauncher.createActionIntent(RuntimeEnvironment.getApplication(), new ActionItem(
				new JsonObject("{\"Type\":3,\"ActionID\":" + actionId + ",\"ZID\":4,\"Title\":\"Form\"}")), "");
		return Robolectric.buildActivity(ActionActivity.class, i);
	}

	static String answer() throws Exception {
		// A dialog without a message does not count, so the wait runs until a dialog with the
		// server's answer is shown.
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ((ShadowAlertDialog) Shadow.extract(ShadowAlertDialog.getLatestAlertDialog())).getMessage() != null));
		return ((ShadowAlertDialog) Shadow.extract(ShadowAlertDialog.getLatestAlertDialog())).getMessage().toString();
	}

	/** A PNG of random pixels, so its file is about 4 bytes a pixel. */
	static Uri picture(int width, int height) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.png");
		// The fixed seed gives the same picture on every run. Random pixels keep PNG from
		// shrinking the file.
		int[] pixels = new java.util.Random(1).ints(width * height).toArray();
		try (OutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(f);
	}

	@After
	public void direct() {
		TestServer.direct();
	}

	@Test
	public void feedbackFormIsFilledAndSent() throws Exception {
		// The authority the contacts query goes to.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		ActionActivity a = form(41).setup().get();
		assertTrue(TestServer.waitFor(() -> a.uploadImgLayout != null));
		nth(a, EditText.class, 0).setText("Ann");
		nth(a, Button.class, 0).performClick(); // select contacts
		// Item 0 is the one contact. Picking it puts its number into the second text field.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		assertEquals("555-0101", nth(a, EditText.class, 1).getText().toString());
		List<String> asked = TestServer.requests();
		nth(a, Spinner.class, 1).setSelection(1); // Area: South refills Street, asked off the UI thread
		assertTrue(TestServer.waitFor(() -> "River Walk".equals(nth(a, Spinner.class, 2).getSelectedItem())));
		// Recorded requests begin with the sending thread's name and a space. No Catalog request
		// may come from the main thread.
		String ui = android.os.Looper.getMainLooper().getThread().getName() + " ";
		assertTrue(asked.stream().anyMatch(r -> r.contains("/action/Catalog") && !r.startsWith(ui)));
		// Colour is added first, so the checkbox's own entry lands after it at index 1. The checks
		// below then show that the box changes only its own entry and leaves Colour's alone.
		a.checkedItems.add(new StringPair(a, "Colour", "red,")); // another field's boxes are checked
		nth(a, CheckBox.class, 0).setChecked(true);
		assertEquals("1,", ((StringPair) a.checkedItems.get(1)).value);
		nth(a, CheckBox.class, 0).setChecked(false); // unchecking the first option takes it out
		assertEquals("", ((StringPair) a.checkedItems.get(1)).value);
		nth(a, CheckBox.class, 0).setChecked(true);
		nth(a, EditText.class, 2).setText("Hello");
		ActionUploadImgLayout.getSelectLayout(a.uploadImgLayout).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(40, 30)));
		assertNotNull(ActionUploadImgLayout.getShowImage(a.uploadImgLayout).getDrawable());
		nth(a, Button.class, -1).performClick(); // "Send"
		assertTrue(answer().startsWith("Thank you for your feedback. (#"));
	}

	@Test
	public void aPictureOfSeveralMegabytesIsAttached() throws Exception {
		ActionActivity a = form(41).setup().get();
		assertTrue(TestServer.waitFor(() -> a.uploadImgLayout != null));
		ActionUploadImgLayout.getSelectLayout(a.uploadImgLayout).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		Uri big = picture(1000, 1000);
		// 500 * 7000 is 3,500,000 bytes. 1000 x 1000 random pixels at about 4 bytes each come to
		// roughly 4,000,000.
		assertTrue(new File(big.getPath()).length() > 500 * 7000);
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(big));
		assertNotNull(a.uploadImage);
	}

	@Test
	public void requiredAndPatternRulesStopTheSend() throws Exception {
		ActionActivity a = form(41).setup().get();
		assertTrue(TestServer.waitFor(() -> a.uploadImgLayout != null));
		nth(a, Button.class, -1).performClick();
		assertEquals("Your name" + a.getString(R.string.cannotempty), ShadowToast.getTextOfLatestToast());
		nth(a, EditText.class, 0).setText("Ann");
		nth(a, EditText.class, 1).setText("call me");
		nth(a, Button.class, -1).performClick();
		assertEquals("Digits only, please.", ShadowToast.getTextOfLatestToast());
		// A broken rule shows a toast and opens no dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size()); // only the form's loading dialog
	}

	@Test
	public void theLoadersThreadEndsOnceTheFormIsBuilt() throws Exception {
		ActionActivity a = form(41).setup().get();
		assertTrue(TestServer.waitFor(() -> a.uploadImgLayout != null));
		// It is not enough that the form is built: no thread may still have an ActionLoader frame
		// on its stack.
		assertTrue(TestServer.waitFor(() -> a.finished && Thread.getAllStackTraces().values().stream().noneMatch(
				trace -> java.util.Arrays.stream(trace).anyMatch(f -> f.getClassName().equals(ActionLoader.class.getName())))));
	}

	@Test
	public void pictureChosenBeforeTheFormIsBuiltIsShownOnceItIs() throws Exception {
		ActivityController<ActionActivity> c = form(41).create().start();
		// Request code 2 is delivered with a picture between start and resume, before the form's
		// layout exists. The picture must therefore be kept until the layout is built.
		shadowOf(c.get()).callOnActivityResult(2, Activity.RESULT_OK, new Intent().setData(picture(40, 30)));
		ActionActivity a = c.resume().get();
		assertTrue(TestServer.waitFor(() -> a.uploadImgLayout != null));
		assertNotNull(a.uploadImage);
		assertNotNull(ActionUploadImgLayout.getShowImage(a.uploadImgLayout).getDrawable());
	}

	@Test
	public void fileIsSentAndTheAnswersActionOpens() throws Exception {
		ActionActivity a = form(43).setup().get();
		assertTrue(TestServer.waitFor(() -> a.selectFileButton != null));
		a.selectFileButton.performClick();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(FileListActivity.class.getName(), pick.intent.getComponent().getClassName());
		// The file list hands back the chosen path in the intent's action, not its data.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setAction(picture(40, 30).getPath()));
		assertTrue(a.unselectFileButton.getText().toString().contains("pic.png"));
		nth(a, EditText.class, 0).setText("Ann");
		nth(a, Button.class, -1).performClick(); // "Send entry": type 4, fetched, then opened
		// The answer is a type 4 item that is fetched before it opens, so the started screen must
		// be awaited.
		assertTrue(TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(ContentShowActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("news-1", open.getStringExtra("SourceID"));
	}
}
