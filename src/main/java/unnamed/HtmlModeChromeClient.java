/*
 * Adds file-upload and JavaScript-alert handling to a delegate chrome client for the HTML mode
 * screen. Each file chooser variant stores the page's callback in the activity's uploadMessage. It
 * then starts a system chooser for openable content with request code 1, so the pick comes back to
 * the activity, where that stored callback is kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnovel.yzms.client1872795.HtmlModeActivity;
import com.calnovel.yzms.client1872795.R;

public final class HtmlModeChromeClient extends DelegatingChromeClient
{
	private HtmlModeActivity activity;

	public HtmlModeChromeClient(HtmlModeActivity a, WebChromeClient delegate)
	{
		super(delegate);

		activity = a;
	}

	/**
	 * Both variants that take an accept type ignore it and always offer images only.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
		activity.uploadMessage = uploadMsg;

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) 
	{
		activity.uploadMessage = uploadMsg;

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);
	}
	
	/**
	 * Unlike the other two variants, this one offers any file type. It does nothing while a
	 * callback is still stored, which keeps the earlier request pending.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadMsg)
	{
		if(activity.uploadMessage == null)
		{
			activity.uploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			activity.startActivityForResult(Intent.createChooser(i,"选择文件"), 1);
		}
	}
	
	/**
	 * Shows the page's message in a dialog that cannot be dismissed without pressing close. The
	 * close listener is given the JsResult so it can answer the page. Returning true tells the
	 * WebView the alert was handled here.
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
		.setTitle(R.string.prompt)
		.setMessage(message)
		.setNegativeButton(R.string.close, new JsAlertCloseListener(this, result));
		
		builder.setCancelable(false);
		builder.create();
		builder.show();

		return true;
	}
}
