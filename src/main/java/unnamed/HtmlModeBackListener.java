/*
 * On a back click, moves the web view back if it has history. Otherwise it shows a confirm prompt
 * whose buttons are wired to HtmlModeExitListener, which exits the app, and
 * HtmlModeCancelListener, which sets a canceled result.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.calnovel.yzms.client1872795.HtmlModeActivity;
import com.calnovel.yzms.client1872795.R;

public final class HtmlModeBackListener implements View.OnClickListener
{
	/**
	 * Package-visible so the two prompt button listeners can reach the activity.
	 */
	final HtmlModeActivity activity;

	public HtmlModeBackListener(HtmlModeActivity a)
	{
		activity = a;
	}

	@Override
	public final void onClick(View v) 
	{
		if(activity.webView.canGoBack())
		{
			activity.webView.goBack();
		}
		else
		{
			AlertDialog dialog = new AlertDialog.Builder(activity)
												.setIcon(R.drawable.icon32x32)
												.setTitle(R.string.prompt)
												.setMessage(R.string.warnstring5)
												.setPositiveButton(R.string.ensure, new HtmlModeExitListener(this))
												.setNegativeButton(R.string.cancel, new HtmlModeCancelListener(this))
												.show();
		}
	}
}
