/*
 * Holder for the icon, title and subtitle views of one text grid row; the byte constructor
 * delegates to the private one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridTextHolder {
    ImageView icon;
    TextView subtitleView;
    TextView titleView;

    private GridTextHolder(GridItemAdapter gridItemAdapter) {
    }

    GridTextHolder(GridItemAdapter gridItemAdapter, byte b) {
        this(gridItemAdapter);
    }
}
