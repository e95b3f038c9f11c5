/*
 * Holds references to one option row's icon and title views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionItemHolder {
  OptionItemHolder(OptionAdapter owner) {}

  ImageView icon;
  TextView title;
}
