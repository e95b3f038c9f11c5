package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class BackClickListener6 implements View.OnClickListener {
    private GridLayoutView owner;

    BackClickListener6(GridLayoutView gridLayoutView, CListGridImgTxtActivity cGridViewSearchActivity) {
        this.owner = gridLayoutView;
    }

    public final void onClick(View v) {
        this.owner.activity.finish();
    }
}
