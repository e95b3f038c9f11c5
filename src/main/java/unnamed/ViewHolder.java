/*
 * Holds a menu bar row's icon and name views and is stored as the row's tag so the row can be
 * reused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
  ImageView icon;
  TextView name;
  
  ViewHolder(MenuBarAdapter adapter)
  {
  }
}
