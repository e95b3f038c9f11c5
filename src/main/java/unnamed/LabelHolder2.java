package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelHolder2 {
    ImageView arrowView;
    TextView titleView;

    LabelHolder2(LabelAdapter3 labelAdapter) {
    }
}
