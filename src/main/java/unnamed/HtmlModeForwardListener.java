/*
 * Moves the web view forward one page on click. When there is no forward history, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.HtmlModeActivity;

public final class HtmlModeForwardListener implements View.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlModeForwardListener(HtmlModeActivity a)
	{
		activity = a;
	}

	@Override
	public final void onClick(View v) 
	{
		if(activity.webView.canGoForward())
		{
			activity.webView.goForward();
		}
	}
}
