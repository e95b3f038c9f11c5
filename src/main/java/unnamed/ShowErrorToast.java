/*
 * Posted by the page client when a page fails to load; shows the error string resource, a colon
 * and the web view's error description in a long toast.
 */
package unnamed;

import android.widget.Toast;

import com.calnovel.yzms.client1872795.R;

final class ShowErrorToast implements Runnable {
	private PageWebViewClient parent;
	private String message;

	ShowErrorToast(PageWebViewClient client, String description) {
		this.parent = client;
		this.message = description;
	}

	public final void run() {
		Toast.makeText(
				this.parent.owner.activity,
				this.parent.owner.activity.getString(R.string.wrong) + ": "
						+ this.message, Toast.LENGTH_LONG).show();
	}
}
