/*
 * Handles taps on the home grid or list. A section with several actions opens ContentActivityGroup
 * with its whole ZidInfo as the "zidinfo" extra, a section with one action is launched directly,
 * and a section with none does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.main;

public final class ContentItemClickListener
		implements AdapterView.OnItemClickListener {
	private main activity;
	public ContentItemClickListener(main activity) {
		this.activity=activity;
	}
	@Override
	public final void onItemClick(AdapterView parent, View view,
			int i, long id) {
		// Taps that come from menuGrid are ignored here, and so are positions past the end of
		// homeConfig.items.
		if (parent != this.activity.menuGrid
				&& this.activity.homeConfig.items.size() > i) {
			if (this.activity.homeConfig.items
					.get(i).actionItems.size() > 1) {
				Intent intent = new Intent(this.activity,
						ContentActivityGroup.class);
				intent.putExtra(
						"zidinfo",
						this.activity.homeConfig.items.get(i));
				this.activity.startActivity(intent);
			} else if (this.activity.homeConfig.items
					.get(i).actionItems.size() == 1) {
				ActionLauncher.launchAction(this.activity,
						this.activity.homeConfig.items
								.get(i).actionItems.get(0));
			}
		}
	}
}
