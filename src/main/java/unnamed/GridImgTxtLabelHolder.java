/*
 * Holds the title and arrow views of one label row, stored as that row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridImgTxtLabelHolder {
    ImageView arrowView;
    TextView titleView;

    GridImgTxtLabelHolder(GridImgTxtLabelAdapter labelAdapter) {
    }
}
