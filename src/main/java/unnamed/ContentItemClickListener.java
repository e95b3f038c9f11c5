package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.main;

import java.io.Serializable;

public final class ContentItemClickListener
		implements AdapterView.OnItemClickListener {
	private main activity;
	public ContentItemClickListener(main activity) {
		this.activity=activity;
	}
	@Override
	public final void onItemClick(AdapterView arg0, View arg1,
			int i, long max) {
		// Taps on the menu grid and positions past the end of items are ignored. More than one
		// action opens the group screen, exactly one launches, and none does nothing.
		if (arg0 != this.activity.menuGrid
				&& this.activity.homeConfig.items.size() > i) {
			if (((ZidInfo) this.activity.homeConfig.items
					.get(i)).actionItems.size() > 1) {
				Intent intent = new Intent(this.activity,
						ContentActivityGroup.class);
				intent.putExtra(
						"zidinfo",
						(Serializable) this.activity.homeConfig.items.get(i));
				this.activity.startActivity(intent);
			} else if (((ZidInfo) this.activity.homeConfig.items
					.get(i)).actionItems.size() == 1) {
				ActionLauncher.launchAction(this.activity,
						(ActionItem) ((ZidInfo) this.activity.homeConfig.items
								.get(i)).actionItems.get(0));
			}
		}
	}
}
