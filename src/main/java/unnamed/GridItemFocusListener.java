/*
 * Switches a grid item's background to the pressed color while it has focus, and back to the
 * normal list color when it loses focus.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.MyGridImageTextItem;

public final class GridItemFocusListener implements View.OnFocusChangeListener {
    public GridItemFocusListener(MyGridImageTextItem item) {
        super();
    }

    /**
     * The item passed to the constructor is not kept, so the colors go onto whichever view the
     * listener is attached to.
     */
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }
        else {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }
    }
}
