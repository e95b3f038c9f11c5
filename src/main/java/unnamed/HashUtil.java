package unnamed;

import android.content.Context;

/**
 * The density and drawable helpers of DisplayUtil under the name some callers use.
 */
final class HashUtil {
	private HashUtil() {
	}

	static int convertDimension(Context context, float dip) {
		return DisplayUtil.dipToPx(context, dip);
	}

	static int getResourceId(Context context, String name) {
		return DisplayUtil.getResourceId(context, name);
	}
}
