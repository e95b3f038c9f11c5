/*
 * Holds a plain row's views, stored as the row's tag so getView can reuse a recycled row.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class NormalHolder {
	TextView title;
	TextView addDate;
	TextView summary;
	ImageView icon;
	Button actionButton;
	
	NormalHolder() {
		
	}

}
