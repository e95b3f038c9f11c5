package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListMapActivity;

public final class CloseClickListener2 implements View.OnClickListener {
    private CListMapActivity activity;

    public CloseClickListener2(CListMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
