/*
 * Toggles the menu bar of the layout's activity each time the detail page's title-bar menu button
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

final class DetailMenuListener implements View.OnClickListener {
	private PersonDetailLayout layout;

	DetailMenuListener(PersonDetailLayout layout, PersonDetailPageActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View view) {
		layout.activity.menuBar.toggle();
	}
}
