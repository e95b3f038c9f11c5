/*
 * Starts the ZXing CaptureActivity scanner from the options screen when the scanner row, index 1
 * in OptionAdapter, is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

final class ScannerClickListener implements View.OnClickListener {
	private OptionAdapter adapter;

	ScannerClickListener(OptionAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				CaptureActivity.class);
		this.adapter.activity.startActivity(intent);
	}
}
