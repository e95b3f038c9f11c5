/*
 * Builds the sub-tab strip of a content activity group: it inflates the tab layout, reads the zid
 * info or module item passed in the group's intent, and wires title-bar, close and menu listeners.
 * It then creates one labelled tab per action item, colors tab 0 as current and the rest as
 * others, and adds them to the group's sub-tab view. Finally it asks the group to select the
 * current tab. Most results are written into fields of the group rather than kept here.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.R;

public final class ContentTabBar extends RelativeLayout {
    final ContentActivityGroup group;
    public ContentTabBar(ContentActivityGroup group, Context context) {
        super(context);
        this.group = group;

        // Inflating first is what lets the Container lookup below find its view.
        inflate(context, R.layout.contenttab, this);

        // A non-null zidinfo extra wins; only when it is absent are the mitem extra's action items
        // used to build tabs.
        this.group.zidInfo = (ZidInfo) group.getIntent().getSerializableExtra("zidinfo");
        this.group.moduleItem = (ModuleItem) group.getIntent().getSerializableExtra("mitem");

        this.group.mainLayout = (LinearLayout) findViewById(R.id.Container);

        this.group.titleBar.setOnTouchListener(new ContentTouchListener(this, group));
        this.group.btnLeft.setOnClickListener(new ContentCloseListener(this, group));
        this.group.btnMenu.setOnClickListener(new ContentMenuListener(this, group));

        // Starting at 0 makes the first tab the one drawn in the current color.
        this.group.selectedTab = 0;

        if (this.group.zidInfo != null) {

            this.group.tabItems = new SubTabItem[this.group.zidInfo.actionItems.size()];
            for (int i = 0; i < group.zidInfo.actionItems.size(); i++) {
                this.group.tabItems[i] = new SubTabItem(group, context);
                LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                this.group.tabItems[i].setLayoutParams(lp);
                // An empty title is replaced by the channel string and written back into the
                // action item itself, so later readers of that item see the new title too.
                if (group.zidInfo.actionItems.get(i).title.equals(""))
                    group.zidInfo.actionItems.get(i).title = getResources().getString(R.string.channel);
                group.tabItems[i].nameView.setText(group.zidInfo.actionItems.get(i).title);
                // Only the tab whose index equals selectedTab gets the current color on both label
                // and indicator; with three items, tabs 1 and 2 get the unpressed and other
                // colors.
                if (group.selectedTab == i) {
                    group.tabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
                    group.tabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
                } else {
                    group.tabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
                    group.tabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
                }

                group.tabItems[i].setOnClickListener(new TabClickListener(this, group, i));
                group.subTabView.addView(group.tabItems[i]);
            }

        } else {
            group.tabItems = new SubTabItem[group.moduleItem.actionItems.size()];
            for (int i = 0; i < group.moduleItem.actionItems.size(); i++) {
                group.tabItems[i] = new SubTabItem(group, context);
                LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                group.tabItems[i].setLayoutParams(lp);
                // This action list is untyped, so each entry is cast to ActionItem.
                if (((ActionItem) group.moduleItem.actionItems.get(i)).title.equals(""))
                    ((ActionItem) group.moduleItem.actionItems.get(i)).title = getResources().getString(R.string.channel);
                group.tabItems[i].nameView.setText(((ActionItem) group.moduleItem.actionItems.get(i)).title);
                if (group.selectedTab == i) {
                    group.tabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
                    group.tabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
                } else {
                    group.tabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
                    group.tabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
                }

                group.tabItems[i].setOnClickListener(new SubTabClickListener(this, group, i));
                group.subTabView.addView(group.tabItems[i]);
            }
        }
        // Selection runs only after every tab has been added to the sub-tab view.
        group.selectTab(group.selectedTab);
    }
}
