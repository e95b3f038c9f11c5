package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.main;

final class ImageViewerHomeClickListener implements View.OnClickListener {
	private ImageViewerMenuBarAdapter adapter;

	ImageViewerHomeClickListener(ImageViewerMenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * CLEAR_TOP together with SINGLE_TOP returns to an existing main instance and drops the
	 * activities above it, instead of stacking a new copy.
	 */
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		// setFlags replaces all flags and addFlags then adds SINGLE_TOP; two setFlags calls would
		// lose CLEAR_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
