package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.CancelDialogListener;
import unnamed.ExitDialogListener;

/**
 * Web mode 2: the app is a page shipped in the assets, given in the "url" extra
 * (file:///android_asset/www/...), shown full screen in a web view.
 */
public class PhoneGap extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyApplication.instance.addActivity(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.setWebChromeClient(new WebChromeClient());
		// Links stay inside the web view.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		// The "url" extra is loaded as given.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	/**
	 * Back steps back in the page; with no page left it asks before leaving the app.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts, so holding back neither steps through the history nor
		// stacks dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure, new ExitDialogListener(this))
						.setNegativeButton(R.string.cancel, new CancelDialogListener(this))
						.show();
			}
			// Back is consumed in both branches, so the default back never finishes this screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
