/*
 * Highlights the grid cell that is currently selected and restores the previously selected cell
 * when the selection moves or clears.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.R;

final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
	private View selectedView;
	private int selectedColor;
	private ListGridLayout layout;

	ItemSelectionListener(ListGridLayout listGridLayout, CListGridActivity activity) {
		layout=listGridLayout;
		selectedColor = 0;
		selectedView = null;
	}
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		try
		{
			// Example: selecting A paints it with the pressed color; selecting B then repaints A
			// with listcolor1 and paints B pressed.
			if (this.selectedView != null)
				this.selectedView.setBackgroundColor(this.selectedColor);
			// The restore color is listcolor1, read at selection time; before any selection it is
			// 0 and no view is held.
			this.selectedColor = layout.getResources().getColor(R.color.listcolor1);
			this.selectedView = view;
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
			return;
		}catch(Exception e)
		{

		}
	}
	@Override
	public final void onNothingSelected(AdapterView parent) {
		if (this.selectedView != null)
			this.selectedView.setBackgroundColor(this.selectedColor);
	}

}
