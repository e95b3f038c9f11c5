/*
 * Runnable posted by the web view client that shows a long toast made of the localized error
 * label, a colon and the error text.
 */
package unnamed;

import android.widget.Toast;

import com.calnovel.yzms.client1872795.R;

final class HtmlModeErrorToast implements Runnable
{
	private HtmlModeWebViewClient client;
	private String message;

	HtmlModeErrorToast(HtmlModeWebViewClient c, String m)
	{
		client = c;
		message = m;
	}
	
	@Override
	public final void run() 
	{
		Toast.makeText(client.activity,  client.activity.getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
