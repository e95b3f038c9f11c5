package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

/**
 * Menu-bar refresh entry; reloads the catalog through the activity.
 */
final class FullListMenuRefreshClickListener
  implements View.OnClickListener
{
	private MenuBarAdapter adapter;

	FullListMenuRefreshClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		// Both the activity and the adapter's context are passed on.
		CListFullActivity.refresh(this.adapter.activity, this.adapter.context);
	}
}
