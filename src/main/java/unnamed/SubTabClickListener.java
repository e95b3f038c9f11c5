/*
 * Click handler for one tab built from a module item; the index fixed at construction is passed to
 * the group's selectTab on each click.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class SubTabClickListener implements View.OnClickListener {
    private ContentTabBar tabBar;
    private int index;
    SubTabClickListener(ContentTabBar tabBar, ContentActivityGroup group,int index) {
        this.tabBar = tabBar;
        this.index = index;
    }
   
    @Override
    public final void onClick(View v) {
        tabBar.group.selectTab(index);
    }
}
