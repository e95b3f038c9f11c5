// Plain stand-in for the ZXing barcode scanner screen (com.google.zxing.client.android), which is
// not available here. The scanner is a device (a camera) this machine has not got: the screen reads
// no code and closes at once with RESULT_CANCELED.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
