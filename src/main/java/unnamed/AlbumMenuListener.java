/*
 * Menu-button handler that toggles the AlbumActivity's menu bar open or closed on each click,
 * reaching it through the owning AlbumView.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.AlbumActivity;

final class AlbumMenuListener implements View.OnClickListener {
	
	private AlbumView owner;
	
	AlbumMenuListener(AlbumView albumView,AlbumActivity activity) {
		this.owner = albumView;
	}

	public final void onClick(View v) {
		owner.activity.menuBar.toggle();
	}
}
