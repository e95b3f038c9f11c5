/*
 * Plain holder of one grid row's views and its position, filled in by GridItemAdapter; the
 * constructor taking a byte just delegates to the private one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GridItemHolder2 {
    TextView countView;
    ImageView icon;
    int position;
    RelativeLayout container;
    TextView titleView;
    TextView priceView;
    TextView subtitleView;

    private GridItemHolder2(GridItemAdapter gridItemAdapter) {
    }

    GridItemHolder2(GridItemAdapter gridItemAdapter, byte b) {
        this(gridItemAdapter);
    }
}
