/*
 * Back-button handler for the album title bar that finishes the AlbumActivity held by its
 * AlbumView owner.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.AlbumActivity;

final class AlbumBackListener implements View.OnClickListener {
	
	private AlbumView owner;
	
	AlbumBackListener(AlbumView albumView,AlbumActivity activity) {
		this.owner = albumView;
	}

	public final void onClick(View v) {
		owner.activity.finish();
	}
}
