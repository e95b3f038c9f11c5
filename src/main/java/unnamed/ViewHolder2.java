package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the icon and title views of a reused bottom grid cell. The adapter argument is not used.
 */
final class ViewHolder2 {
	ImageView icon;
	TextView title;
	ViewHolder2(MainMenuGridAdapter adapter) {
	}
}
