/*
 * Holds an info row's text views, kept as the row's tag for reuse.
 */
package unnamed;

import android.widget.TextView;

final class InfoHolder {
	TextView title;
	TextView summary;
	TextView createTime;
	
	InfoHolder() {
		
	}

}
