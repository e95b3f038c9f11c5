/*
 * Opens the album screen when the goods picture is clicked, after the detail page prepares for
 * navigation, and passes the page's whole picture URL array as the "piclist" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.AlbumActivity;
import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class AlbumOpenListener implements View.OnClickListener {
	private CommodityDetailUpdater updater;
	
	AlbumOpenListener(CommodityDetailUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public final void onClick(View v) {
		CommodityDetailPageActivity.prepareNavigation(updater.activity);
		
		Intent albumIntent = new Intent(updater.activity, AlbumActivity.class);
		// The array is read from the page at click time, so it reflects the latest stored URLs.
		albumIntent.putExtra("piclist", CommodityDetailPageActivity.getPictureUrls(updater.activity));
		updater.activity.startActivity(albumIntent);
	}
}
