/*
 * On a back click, moves the web view back if it has history. Otherwise it shows a confirm prompt:
 * its confirm button exits the whole application, and its cancel button only sets a canceled
 * result.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.calnovel.yzms.client1872795.HtmlModeActivity;
import com.calnovel.yzms.client1872795.R;

public final class HtmlModeBackDialogListener implements View.OnClickListener
{
	/**
	 * Package-visible so the two dialog button listeners can set this activity's result.
	 */
	final HtmlModeActivity activity;
	
	public HtmlModeBackDialogListener(HtmlModeActivity a)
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
												.setPositiveButton(R.string.ensure, new HtmlModeBackExitListener(this))
												.setNegativeButton(R.string.cancel, new HtmlModeBackCancelListener(this))
												.show();
		}
	}
}
