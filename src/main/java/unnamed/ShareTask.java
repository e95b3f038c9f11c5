/*
 * Shares a link as plain text. On creation it shows a cancellable spinner dialog and reads the
 * link and share text from its arguments. Afterwards, on the UI thread, it dismisses the dialog
 * and opens a send chooser. The arguments are the link first, then the text. If either argument is
 * missing or null, the result is empty and nothing is shared.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.calnovel.yzms.client1872795.R;

final class ShareTask extends AsyncTask<Object, Integer, String> {
	
	private ProgressDialog dialog = null;

	private Activity activity = null;

	private String shareText = "";

	public ShareTask(Activity activity) {
		this.activity = activity;
		// The dialog is shown in the constructor, so the task must be created on the UI thread.
		dialog = new ProgressDialog(this.activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(this.activity.getString(R.string.loadingstring1));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	protected String doInBackground(Object... o) {
		return readArgs(o);
	}

	@Override
	protected void onPostExecute(String result) {
		dialog.dismiss();
		
		// 分享
		if (!result.equals("")) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The subject carries the full share text; only the body below is shortened.
			intent.putExtra(Intent.EXTRA_SUBJECT,activity.getString(R.string.share2u) + shareText);
			// Keeps the body within 140 characters: with a 20-character suffix and link, shareText
			// is cut to 120; a suffix and link of 140 or more leave no room for it.
			int maxl = Math.max(0, 140 - (activity.getString(R.string.messagestring1) + result).length());
			String subtext = shareText.length() > maxl ? shareText.substring(0, maxl) : shareText;
			intent.putExtra(Intent.EXTRA_TEXT,subtext + activity.getString(R.string.messagestring1) + result);
			activity.startActivity(Intent.createChooser(intent,
					activity.getString(R.string.sendmail)));
		}
	}

	private String readArgs(Object... o) {
		String result = "";
		try{
			// shareText is read before the link, so a call with one argument fails at o[1] and
			// leaves the result empty.
			shareText = o[1].toString();
		    result = o[0].toString();
		}catch(Exception ex){}
	    return result;
	}
}
