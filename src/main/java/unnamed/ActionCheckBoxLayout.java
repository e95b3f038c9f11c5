/*
 * Wraps a single checkbox. The constructor inflates R.layout.action_checkbox into this
 * LinearLayout and keeps the view with id action_checkbox, which callers reach through the static
 * getCheckBox.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.R;

public final class ActionCheckBoxLayout extends LinearLayout {        	
    private CheckBox checkBox;
    
    public static CheckBox getCheckBox(ActionCheckBoxLayout actionCheckBoxLayout) {
		return actionCheckBoxLayout.checkBox;
	}

	public ActionCheckBoxLayout(ActionActivity activity, Context context) {
        super(context);    

        inflate(context, R.layout.action_checkbox, this);
        // The lookup works only because inflate has already attached the layout's children to this
        // view.
        checkBox  = (CheckBox) findViewById(R.id.action_checkbox);                                               
    }
}
