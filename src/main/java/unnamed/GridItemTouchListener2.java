package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.MyGridImageTextItem;

public final class GridItemTouchListener2 implements View.OnTouchListener {
    public GridItemTouchListener2(MyGridImageTextItem item) {
        super();
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }
        else if(event.getAction() == 1 || event.getAction() == 4 || event.getAction() == 3) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }

        // Not consuming the event keeps clicks working.
        return false;
    }
}
