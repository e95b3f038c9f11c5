package com.calnovel.yzms.client1872795;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.widget.*;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import unnamed.ApiParams;

/**
 * Job 10: the account screens, opened as the app opens them, against the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	/** Asks the server directly, as another device would. */
	static String server(String query) throws Exception {
		try (InputStream in = new URL("http://127.0.0.1:8080/passport/" + query).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	static String account(String name, String password) throws Exception {
		// Returns the LoginStr value from the reply. For example, {"Status":"1","LoginStr":"abc"}
		// gives "abc". If the reply has no LoginStr, replaceAll finds no match and the whole reply
		// is returned. Names and passwords are not URL-encoded, so tests use plain letters and
		// digits.
		return server("UserReg.json?UserName=" + name + "&PassWord=" + password).replaceAll(".*\"LoginStr\":\"([^\"]*)\".*", "$1");
	}

	static boolean logsIn(String name, String password) throws Exception {
		// True only when the reply contains exactly "Status":"1", with no spaces around the colon.
		return server("UserLogin.json?u=" + name + "&p=" + password).contains("\"Status\":\"1\"");
	}

	static String saved(String key) {
		// Mode 0 is MODE_PRIVATE. A missing key reads as "", which is why the tests compare
		// against "".
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString(key, "");
	}

	/** Logged in as the app keeps it: the login string in the "login" preferences and ApiParams. */
	static void loggedInAs(String name, String loginStr) {
		// commit() writes synchronously, so the screen under test reads the values even if it
		// starts right away.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
				.putString("loginstr", loginStr).putString("username", name).commit();
		ApiParams.loginStr = loginStr;
	}

	@After
	public void direct() {
		TestServer.direct();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String toast() throws Exception {
		// Fails instead of returning null when no toast appears within the wait.
		assertTrue(TestServer.waitFor(() -> ShadowToast.getLatestToast() != null));
		return ShadowToast.getTextOfLatestToast();
	}

	/** Clicks a button of the launcher screen's first-run choice; returns the screen it opened. */
	static ShadowActivity.IntentForResult firstRun(main home, int button) throws Exception {
		// A one-element array, so the lambda can hand the found dialog out.
		Dialog[] d = new Dialog[1];
		// The dialog is picked by its message, not by position, because other dialogs may be shown
		// too.
		assertTrue(TestServer.waitFor(() -> (d[0] = ShadowDialog.getShownDialogs().stream().filter(x -> home.getString(
				R.string.FirstStr).contentEquals(((ShadowAlertDialog) Shadow.extract(x)).getMessage())).findFirst().orElse(null)) != null));
		((AlertDialog) d[0]).getButton(button).performClick();
		// Not asserted. If nothing was started, the caller gets null and fails on it.
		TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		return shadowOf(home).getNextStartedActivityForResult();
	}

	@Test
	public void firstRunLogIn() throws Exception {
		TestServer.start();
		// The nanoTime suffix gives a new name on every run, so accounts left on the server never
		// clash.
		String name = "a" + System.nanoTime();
		account(name, "pw1");
		main home = Robolectric.buildActivity(main.class).setup().get();
		ShadowActivity.IntentForResult open = firstRun(home, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, open.requestCode);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open.intent).setup().get();
		type(login, R.id.username, name);
		type(login, R.id.password, "pw1");
		// Whatever the click sends must not carry the password in plain text.
		List<String> asked = TestServer.requests();
		login.findViewById(R.id.login).performClick();
		assertTrue(TestServer.waitFor(login::isFinishing));
		assertFalse(asked.toString().contains("pw1"));
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(name, saved("username"));
		assertNotEquals("", saved("loginstr"));
		// Hands the login result back to the launcher screen, which must then count as logged in.
		shadowOf(home).receiveResult(open.intent, Activity.RESULT_OK, null);
		assertTrue(main.loggedIn);
	}

	@Test
	public void logInWithAWrongPasswordShowsTheServersMessage() throws Exception {
		TestServer.start();
		String name = "b" + System.nanoTime();
		account(name, "pw1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.username, name);
		type(login, R.id.password, "wrong");
		login.findViewById(R.id.login).performClick();
		assertEquals("Wrong user name or password.", toast());
		assertFalse(login.isFinishing());
		// A failed login saves no login string.
		assertEquals("", saved("loginstr"));
	}

	@Test
	public void firstRunRegister() throws Exception {
		TestServer.start();
		String name = "c" + System.nanoTime();
		main home = Robolectric.buildActivity(main.class).setup().get();
		ShadowActivity.IntentForResult open = firstRun(home, DialogInterface.BUTTON_NEUTRAL);
		RegActivity reg = Robolectric.buildActivity(RegActivity.class, open.intent).setup().get();
		type(reg, R.id.regname, name);
		type(reg, R.id.regpassword, "pw2");
		type(reg, R.id.regmail, "c@example.org");
		List<String> asked = TestServer.requests();
		reg.findViewById(R.id.reg).performClick();
		assertTrue(TestServer.waitFor(reg::isFinishing));
		assertFalse(asked.toString().contains("pw2"));
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertEquals(name, saved("username"));
		assertTrue(logsIn(name, "pw2"));
	}

	@Test
	public void registerATakenNameKeepsTheFormOpen() throws Exception {
		TestServer.start();
		String name = "d" + System.nanoTime();
		account(name, "pw1");
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		type(reg, R.id.regname, name);
		type(reg, R.id.regpassword, "other");
		reg.findViewById(R.id.reg).performClick();
		// There is no finish to wait for, so the test sleeps and then runs pending main-thread
		// work before checking that the form stayed open.
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		assertFalse(reg.isFinishing());
		assertEquals("", saved("loginstr"));
		// The taken name keeps its first password; the new one must not log in.
		assertFalse(logsIn(name, "other"));
	}

	@Test
	public void firstRunAutoRegister() throws Exception {
		TestServer.start();
		main home = Robolectric.buildActivity(main.class).setup().get();
		firstRun(home, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(TestServer.waitFor(() -> !saved("username").equals("")));
		ShadowAlertDialog shown = Shadow.extract(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(shown.getMessage().toString().contains(saved("username")));
		// Auto-register also saves the password, and the saved pair must log in.
		assertTrue(logsIn(saved("username"), saved("password")));
		assertTrue(main.loggedIn);
	}

	@Test
	public void aboutOpensAccountManagementWhoseRowsOpenTheAccountScreens() throws Exception {
		TestServer.start();
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class).setup().get();
		// Row 4 is "About". Its dialog's positive button opens account management.
		options.listView.getAdapter().getView(4, null, options.listView).performClick(); // "About"
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TestServer.waitFor(() -> shadowOf(options).peekNextStartedActivity() != null));
		ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class,
				shadowOf(options).getNextStartedActivity()).setup().get();
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		// The rows come in this order, and clicking each one must start the matching screen.
		assertEquals(screens.length, manage.optionList.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			manage.optionList.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void userInfoShowsTheUserAndLogOutClearsTheLogin() throws Exception {
		TestServer.start();
		// Logging out must clear both stores written here: the preference and ApiParams.
		loggedInAs("e1", "token-e1");
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertTrue(((TextView) info.findViewById(R.id.cusertxt)).getText().toString().endsWith("e1"));
		info.findViewById(R.id.userlogout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TestServer.waitFor(info::isFinishing));
		assertEquals("", saved("loginstr"));
		assertEquals("", ApiParams.loginStr);
	}

	@Test
	public void userInfoWithoutLoginOffersToRegister() throws Exception {
		TestServer.start();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		TextView button = info.findViewById(R.id.userlogout);
		assertEquals(info.getString(R.string.reg), button.getText().toString());
		button.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertTrue(TestServer.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
		assertEquals(RegActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void changePasswordNeedsTheOldOne() throws Exception {
		TestServer.start();
		String name = "f" + System.nanoTime();
		loggedInAs(name, account(name, "old1"));
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		type(change, R.id.oldpwd, "wrong");
		type(change, R.id.newpwd, "new1");
		change.findViewById(R.id.mpwdconfirm).performClick();
		// A wrong old password shows the server's message and keeps the screen open.
		assertEquals("The old password is wrong.", toast());
		assertFalse(change.isFinishing());
		type(change, R.id.oldpwd, "old1");
		List<String> asked = TestServer.requests();
		change.findViewById(R.id.mpwdconfirm).performClick();
		assertTrue(TestServer.waitFor(change::isFinishing));
		// Neither the old nor the new password may appear in plain text in any request.
		assertFalse(asked.toString().matches(".*(old1|new1).*"));
		assertEquals("Password changed.", toast());
		assertTrue(logsIn(name, "new1"));
	}

	@Test
	public void changeUserName() throws Exception {
		TestServer.start();
		String name = "g" + System.nanoTime();
		loggedInAs(name, account(name, "pw1"));
		ChangeUsernameActivity change = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		type(change, R.id.cpwd, "pw1");
		type(change, R.id.newname, name + "x");
		List<String> asked = TestServer.requests();
		change.findViewById(R.id.mnameconfirm).performClick();
		assertTrue(TestServer.waitFor(change::isFinishing));
		assertFalse(asked.toString().contains("pw1"));
		assertEquals("Your user name is now " + name + "x.", toast());
		assertEquals(name + "x", saved("username"));
		assertTrue(logsIn(name + "x", "pw1"));
	}
}
