package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calnovel.yzms.client1872795.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Fetches the pay service's installer, which the app carries in its assets, to fileName (in the
 * cache directory) on a worker thread. Back on the UI thread the progress dialog closes and the
 * package installer opens on the file; when the installer cannot be had a toast says the pay
 * service cannot be called.
 */
final class ApkDownloadRunnable implements Runnable {
	/**
	 * Name of the pay service's installer in the assets.
	 */
	static final String INSTALLER_ASSET = "alipay_plugin.apk";

	private AlipayChecker checker;
	private String fileName;

	ApkDownloadRunnable(AlipayChecker checker, String fileName) {
		this.checker = checker;
		this.fileName = fileName;
	}

	public final void run() {
		// Stays false on any exception, such as a missing asset or an unwritable path, so the
		// toast is shown.
		boolean fetched = false;
		try {
			InputStream in = checker.context.getAssets().open(INSTALLER_ASSET);
			FileOutputStream out = new FileOutputStream(fileName);
			byte[] buffer = new byte[8192];
			int read;
			// Copies in 8192-byte chunks; read returns -1 at end of stream, which ends the loop.
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
			// The installer runs as another user and must be able to read the file.
			new File(fileName).setReadable(true, false);
			fetched = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The anonymous Runnable below can only read a final copy of fetched.
		final boolean ok = fetched;
		// The dialog, installer and toast must run on the main thread, so the outcome is posted
		// there.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (checker.progressDialog != null)
					checker.progressDialog.dismiss();
				if (ok) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
					// Needed because starting an activity from a context that is not an Activity
					// requires a new task.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					checker.context.startActivity(intent);
				} else {
					Toast.makeText(checker.context, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
