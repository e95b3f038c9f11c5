package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListMapActivity;

/**
 * Menu button of the map list: toggles the activity's mapMenuBar on each click.
 */
public final class MapListMenuClickListener implements View.OnClickListener {
    private CListMapActivity activity;

    public MapListMenuClickListener(CListMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    public final void onClick(View v) {
        this.activity.mapMenuBar.toggle();
    }
}
