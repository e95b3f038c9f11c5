package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon and title views of one row; the constructor argument is unused.
 */
final class PayItemViewHolder {
  PayItemViewHolder(OptionAdapter owner2) {}

  ImageView icon;
  TextView title;
}
