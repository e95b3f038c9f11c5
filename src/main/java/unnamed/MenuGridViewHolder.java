/*
 * The icon and title views of one menu cell, stored as that cell's view tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuGridViewHolder {
	ImageView icon;
	TextView title;
	MenuGridViewHolder(MainMenuGridAdapter adapter) {
	}
}
