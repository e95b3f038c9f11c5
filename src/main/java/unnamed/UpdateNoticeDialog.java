/*
 * Shows the daily notice found at startup, titled as a notice, with two buttons. When url is
 * empty, the labels become "don't remind" and "remind later" instead of "update" and "later". The
 * positive button's listener receives this object and with it the url, notice id and check date.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class UpdateNoticeDialog implements Runnable {

	final StartUpTask startUpTask;
	/**
	 * These fields are package-visible so the positive button's listener can read them.
	 */
	final String url;
	final String noticeId;
	final String date;
	private String message;

	UpdateNoticeDialog(StartUpTask startUpTask, String url, String message,
			String noticeId, String date) {
		this.startUpTask = startUpTask;
		this.url = url;
		this.message = message;
		this.noticeId = noticeId;
		this.date = date;
	}

	@Override
	public final void run() {
		String Positive = startUpTask.activity.getString(R.string.update);
		String Negative = startUpTask.activity.getString(R.string.later);
		// An empty url means the notice carries no update link, so the buttons only govern future
		// reminders.
		if (url.equals("")) {
			Positive = startUpTask.activity.getString(R.string.notremind);
			Negative = startUpTask.activity.getString(R.string.laterremind);
		}
		new AlertDialog.Builder(startUpTask.activity).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.notice).setMessage(message)
				.setPositiveButton(Positive, new NoticeUpdateClickListener(this))
				.setNegativeButton(Negative, new LaterClickListener(this)).show();
	}
}
