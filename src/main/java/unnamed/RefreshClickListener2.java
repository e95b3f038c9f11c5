package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

/**
 * Menu-bar refresh entry; reloads the catalog through the activity.
 */
final class RefreshClickListener2
  implements View.OnClickListener
{
	private MenuBarAdapter adapter;

	RefreshClickListener2(MenuBarAdapter paramMenuBarAdapter) {
		this.adapter = paramMenuBarAdapter;
	}

	public final void onClick(View paramView) {
		// Both the activity and the adapter's context are passed on.
		CListFullActivity.refresh(this.adapter.activity, this.adapter.context);
	}
}
