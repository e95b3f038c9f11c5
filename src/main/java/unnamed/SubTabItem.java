/*
 * A single sub-tab view: inflates its item layout into itself and exposes the selection indicator
 * and name label, which the tab bar colors and labels.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.R;

public final class SubTabItem extends LinearLayout{
	public View selectView;
	public TextView nameView;
	public SubTabItem(ContentActivityGroup group, Context context) {
		super(context);

		inflate(context, R.layout.subtabbar_item, this);
		selectView = findViewById(R.id.tabselect);
		nameView = (TextView) findViewById(R.id.tabname);		
	}
	

}
