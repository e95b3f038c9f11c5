/*
 * Launches a list section's action from the binder's host activity when that section's view is
 * clicked.
 */
package unnamed;

import android.view.View;

final class RouteClickListener implements View.OnClickListener {
	private PersonDetailBinder parent;
	private ListSection route;

	RouteClickListener(PersonDetailBinder parent, ListSection route) {
		this.parent = parent;
		this.route = route;
	}

	public final void onClick(View view) {
		ActionLauncher.launchAction(parent.hostActivity,
				this.route.action);
	}
}
