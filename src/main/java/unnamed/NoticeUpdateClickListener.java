package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Positive button of the daily notice ("update", or "don't remind" when the notice has no
 * address): remembers the notice as seen, so the server sends it no more, and opens its address
 * when it has one.
 */
final class NoticeUpdateClickListener implements DialogInterface.OnClickListener {
	private UpdateNoticeDialog notice;

	NoticeUpdateClickListener(UpdateNoticeDialog notice) {
		this.notice = notice;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// StartUpTask sends NotifyLastID as LastID on the next check.
		SharedPreferences.Editor editor = notice.startUpTask.activity
				.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		// The id is stored as text, as the notice holds it.
		editor.putString("NotifyLastID", notice.noticeId);
		editor.putString("NotifyLastCheckDate", notice.date);
		// commit writes synchronously, so the id is stored before the address is opened.
		editor.commit();
		// An empty url only records the notice as seen; nothing is opened.
		if (!notice.url.equals("")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notice.url));
			notice.startUpTask.activity.startActivity(intent);
		}
	}
}
