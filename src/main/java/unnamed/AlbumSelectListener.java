/*
 * Gallery selection handler that keeps touch handling and the picture counter in step with the
 * selected picture. Touch on the main view is enabled only while the first picture is selected,
 * and in inner mode the shared ContentActivityGroup main view follows the same rule. The counter
 * shows position plus one over the item count: position 2 of 5 pictures shows 3/5.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnovel.yzms.client1872795.AlbumActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class AlbumSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
	
	private AlbumView owner;
	
	AlbumSelectListener(AlbumView albumView,AlbumActivity activity) {
		this.owner = albumView;
	}

	public final void onItemSelected(AdapterView parent, View v, int position,long id) {
		if (AlbumActivity.isInnerMode(owner.activity)) {
			// 第一个焦点控制
			if (position == 0) {
				ContentActivityGroup.mainView.setTouchable(true);
				owner.activity.mainview.setTouchable(true);
			}else{
				ContentActivityGroup.mainView.setTouchable(false);
				owner.activity.mainview.setTouchable(false);				
			}
		} else {
			if (position == 0) {
				owner.activity.mainview.setTouchable(true);
			}else{
				owner.activity.mainview.setTouchable(false);				
			}
		}

		// 图片序号
		AlbumActivity.getTitleView(owner.activity).setText((position + 1) + "/" + AlbumActivity.getItems(owner.activity).length);
	}

	/**
	 * With no selection, the touch state and the counter stay as they were.
	 */
	public final void onNothingSelected(AdapterView parent) {
		
	}
	
}
