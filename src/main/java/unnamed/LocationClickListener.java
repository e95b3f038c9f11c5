/*
 * Click handler for the map's location button; it posts a LocationToggleTask to the activity's
 * handler so the toggle runs there instead of inline.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListMapActivity;

public final class LocationClickListener implements View.OnClickListener {
    final CListMapActivity activity;

    public LocationClickListener(CListMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    public final void onClick(View v) {
        CListMapActivity.getHandler(this.activity).post(new LocationToggleTask(this));
    }
}
