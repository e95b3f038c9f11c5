package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListMapActivity;

/**
 * Close button of the map list: finishes the activity it was built with.
 */
public final class MapListCloseClickListener implements View.OnClickListener {
    private CListMapActivity activity;

    public MapListCloseClickListener(CListMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
