/*
 * Opens LocalSettingsActivity when the local settings row (index 2 in OptionAdapter) is clicked,
 * using the adapter's activity both to build and to start the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
	private OptionAdapter adapter;

	LocalSettingsClickListener(OptionAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				LocalSettingsActivity.class);
		this.adapter.activity.startActivity(intent);
	}
}
