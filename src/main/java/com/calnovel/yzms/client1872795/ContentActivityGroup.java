package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.calnovel.yzms.client1872795.view.BaseMenuBar;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentTabBar;
import unnamed.ModuleItem;
import unnamed.SubTabItem;
import unnamed.ZidInfo;

/**
 * A home section with several actions (the "zidinfo" extra, or a module item's actions in
 * "mitem"): a tab per action along the title bar, and the selected action's screen run inside the
 * group, in inner mode, below it.
 */
public class ContentActivityGroup extends BaseActivityGroup {

	/**
	 * The running group; the inner screens call it to fill or close the shared menu bar.
	 */
	public static ContentActivityGroup instance;

	public ZidInfo zidInfo;
	public ModuleItem moduleItem;
	/**
	 * Holds the window of the selected tab's screen.
	 */
	public LinearLayout mainLayout;
	public SubTabItem[] tabItems;
	/**
	 * Index of the selected tab.
	 */
	public int selectedTab = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		instance = this;
		mainView.removeAllViews();
		mainView.addView(new ContentTabBar(this, this));
	}

	/**
	 * Selects tab index: marks it, and runs its action's screen inside the group. Actions that
	 * open no screen of this app (dial, browser, another app, a type 4 fetch) are launched as
	 * usual.
	 */
	public void selectTab(int index) {
		// zidInfo wins over moduleItem when both are set; tabItems is indexed with the same index
		// as this list.
		ArrayList items = zidInfo != null ? zidInfo.actionItems : moduleItem.actionItems;
		// An index outside the actions leaves the selection, the tabs and the screen as they were.
		if (index < 0 || index >= items.size()) {
			return;
		}
		selectedTab = index;
		for (int i = 0; i < tabItems.length; i++) {
			if (i == index) {
				tabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
				tabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
			} else {
				tabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
				tabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
			}
		}
		ActionItem item = (ActionItem) items.get(index);
		titleText.setText(item.title);
		Intent intent = ActionLauncher.createActionIntent(this, item, "");
		// Only a screen of this app's own package can run inside the group. The tab is marked and
		// the title set before this check, so they change even when the action opens outside.
		if (intent == null || intent.getComponent() == null
				|| !getPackageName().equals(intent.getComponent().getPackageName())) {
			ActionLauncher.launchAction(this, item);
			return;
		}
		// ContentShowActivity reads this extra as inGroup.
		intent.putExtra("InnerMode", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Each tab index has its own embedded screen, under the ids "tab0", "tab1" and so on.
		Window window = getLocalActivityManager().startActivity("tab" + index, intent);
		View view = window.getDecorView();
		// Only the selected screen's window stays in mainLayout.
		mainLayout.removeAllViews();
		mainLayout.addView(view, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Scrolls the tab strip so the selected tab's left edge is in view.
		subTabScroll.smoothScrollTo(tabItems[index].getLeft(), 0);
	}

	/**
	 * Fills the shared menu bar with an inner screen's menu actions (null for none).
	 */
	public void setlistAdapter(Activity activity, ArrayList items) {
		menuBar.setlistAdapter(activity, items);
	}

	/**
	 * Closes the shared menu bar when the inner screen is touched.
	 */
	public void dismissOverlay() {
		menuBar.hide();
	}
}
