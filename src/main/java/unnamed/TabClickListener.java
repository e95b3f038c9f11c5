package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class TabClickListener implements View.OnClickListener {
    private ContentTabBar tabBar;
    private int i;
    TabClickListener(ContentTabBar tabBar, ContentActivityGroup group,int index) {
        this.tabBar = tabBar;
        this.i = index;
    }
   
    @Override
    public final void onClick(View v) {
        tabBar.group.selectTab(i);
    }
}
