package com.calnovel.yzms.client1872795;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host (Robolectric) against the content server that the README starts:
 * builds the launcher screen, lets the start-up finish, prints the texts the screen and its
 * dialogs show and writes the screen to target/main.png. Not part of the test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		// Checked first, so a missing server fails with this message rather than with a timeout
		// later.
		if (!TestServer.answers()) {
			throw new IllegalStateException("No content server on 127.0.0.1:8080: start it first (see README)");
		}
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// A set adapter is taken as the sign that start-up loading finished. The result is not
		// checked, so a timeout still prints whatever is on the screen.
		TestServer.waitFor(() -> activity.gridView.getAdapter() != null);
		View screen = activity.getWindow().getDecorView();
		// Waits for layout so that width and height are non-zero, since createBitmap throws on a
		// zero size.
		TestServer.waitFor(() -> false == screen.isLayoutRequested());
		System.out.println("== screen");
		printTexts(screen);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// The shown-dialogs list also keeps dialogs that were dismissed, so only those still
			// showing are printed.
			if (dialog.isShowing()) {
				System.out.println("== dialog");
				printTexts(dialog.getWindow().getDecorView());
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/main.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen written to " + png.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
