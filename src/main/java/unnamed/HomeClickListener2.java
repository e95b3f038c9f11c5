package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.main;

final class HomeClickListener2 implements View.OnClickListener {
	private ImageViewerMenuBarAdapter adapter;

	HomeClickListener2(ImageViewerMenuBarAdapter newCls) {
		adapter = newCls;
	}

	/**
	 * CLEAR_TOP together with SINGLE_TOP returns to an existing main instance and drops the
	 * activities above it, instead of stacking a new copy.
	 */
	public final void onClick(View v) {
		Intent i2 = new Intent(adapter.context, main.class);
		i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(i2);
	}
}
