/*
 * Click handler for the last menu grid cell; it starts OptionListActivity from the adapter's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.OptionListActivity;

final class MainMenuOptionClickListener implements View.OnClickListener {
	private MainMenuGridAdapter adapter;
	MainMenuOptionClickListener(MainMenuGridAdapter adapter) {
		this.adapter=adapter;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(
				this.adapter.activity, OptionListActivity.class);
		this.adapter.activity.startActivity(intent);
	}
}
