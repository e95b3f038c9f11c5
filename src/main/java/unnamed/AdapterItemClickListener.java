/*
 * Click handler for one menu grid cell: it keeps the adapter and that cell's ActionItem, and
 * launches the action with the adapter's context.
 */
package unnamed;

import android.view.View;

final class AdapterItemClickListener implements View.OnClickListener {
	private ActionItem item;
	private MainMenuGridAdapter adapter;
	AdapterItemClickListener(MainMenuGridAdapter adapter,ActionItem item) {
		this.adapter=adapter;
		this.item=item;
	}
	@Override
	public final void onClick(View view) {
		ActionLauncher.launchActionFromContext(
				this.adapter.context, this.item);
	}
}
