/*
 * Reloads the current page in the HTML mode activity's web view each time the bound view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.HtmlModeActivity;

public final class HtmlModeReloadListener implements View.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlModeReloadListener(HtmlModeActivity a)
	{
		activity = a;
	}
	
	@Override
	public final void onClick(View v) 
	{
		activity.webView.reload();
	}
}
