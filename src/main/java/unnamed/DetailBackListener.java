/*
 * Closes the person detail page when its back button is clicked, by finishing the activity held by
 * the given layout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

final class DetailBackListener implements View.OnClickListener {
	private PersonDetailLayout layout;

	DetailBackListener(PersonDetailLayout layout, PersonDetailPageActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View view) {
		this.layout.activity.finish();
	}
}
