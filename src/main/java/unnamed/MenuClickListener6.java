package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class MenuClickListener6 implements View.OnClickListener {
    private GridLayoutView owner;

    MenuClickListener6(GridLayoutView gridLayoutView, CListGridImgTxtActivity cGridViewSearchActivity) {
        this.owner = gridLayoutView;
    }

    public final void onClick(View v) {
        this.owner.activity.menuBar.toggle();
    }
}
