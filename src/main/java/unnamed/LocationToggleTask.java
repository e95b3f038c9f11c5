/*
 * Flips the map activity's locating flag and then applies the new state. Turning it on starts the
 * location client if it is not started, refreshes, requests a location, enables the compass and
 * shows the "on" icon. Turning it off stops the client if it is started, disables the compass and
 * shows the "off" icon.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CListMapActivity;
import com.calnovel.yzms.client1872795.R;

final class LocationToggleTask implements Runnable {
    private LocationClickListener listener;

    LocationToggleTask(LocationClickListener onClickListener) {
        this.listener = onClickListener;
    }

    public final void run() {
        // The flag is flipped first, so the check below reads the new state.
        CListMapActivity.setLocating(this.listener.activity, !CListMapActivity.isLocating(this.listener.activity));
        if (CListMapActivity.isLocating(this.listener.activity)) {
            if (!this.listener.activity.locationClient.isStarted()) {
                this.listener.activity.locationClient.start();
            }
            CListMapActivity.refreshLocation(this.listener.activity);
            this.listener.activity.locationClient.requestLocation();
            this.listener.activity.compass.enableCompass();
            CListMapActivity.locationButton(this.listener.activity).setBackgroundResource(R.drawable.map_icon_location_on);
            return;
        }
        if (this.listener.activity.locationClient.isStarted()) {
            this.listener.activity.locationClient.stop();
        }
        this.listener.activity.compass.disableCompass();
        CListMapActivity.locationButton(this.listener.activity).setBackgroundResource(R.drawable.map_icon_location_off);
    }
}
