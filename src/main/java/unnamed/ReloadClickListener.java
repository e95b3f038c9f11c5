package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListMapActivity;

public final class ReloadClickListener implements View.OnClickListener {
    private CListMapActivity activity;

    public ReloadClickListener(CListMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    public final void onClick(View v) {
        this.activity.mapMenuBar.toggle();
    }
}
