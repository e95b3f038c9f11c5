/*
 * Applies a loaded full-list page to the activity on the UI thread, as posted by the page loader.
 * It resets or trims the content and plain item lists. It appends either list entries or grid
 * entries, with a trailing see-more item while pages remain, and re-binds or creates the matching
 * adapter. It then adds footer and, when not logged in, header entries to the response menu,
 * installs the menu and title, and clears the loading flag.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.main;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

//列表更新
final class UpdateListRunnable implements Runnable {
	private PageLoadRunnable loader;

	UpdateListRunnable(PageLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// Without a reset, the previous page's trailing see-more item is removed, so new entries
		// follow the old ones directly.
		if (CListFullActivity.shouldReset(loader.activity)) {
			//清除
			CListFullActivity.getContentItems(loader.activity).clear();
			CListFullActivity.getPlainItems(loader.activity).clear();
		} else {
			//去除最后的
			if (CListFullActivity.getContentItems(loader.activity).size() > 0
					&& CListFullActivity.getContentItems(loader.activity).get(
							CListFullActivity.getContentItems(loader.activity).size() - 1) instanceof SimpleTextItem)
				CListFullActivity.getContentItems(loader.activity).remove(
						CListFullActivity.getContentItems(loader.activity).size() - 1);
			// The plain list's see-more item is a SimpleListItem, while the content list uses
			// SimpleTextItem.
			if (CListFullActivity.getPlainItems(loader.activity).size() > 0
					&& CListFullActivity.getPlainItems(loader.activity).get(
							CListFullActivity.getPlainItems(loader.activity).size() - 1) instanceof SimpleListItem)
				CListFullActivity.getPlainItems(loader.activity).remove(
						CListFullActivity.getPlainItems(loader.activity).size() - 1);
		}
		
		//增加新数据
		if (loader.activity.response.items.size() > 0) {
			// List entries take precedence over grid entries; when the response has neither, the
			// lists and adapter are left as they are.
			for (ListEntry obj : (ArrayList<ListEntry>) loader.activity.response.items) {
				CListFullActivity.getContentItems(loader.activity).add(obj);
			}
			//更多
			if (loader.activity.response.paging.pageCount > loader.activity.page) {
				// With a page count of 5, pages 1 to 4 end with a see-more item and page 5 does
				// not.
				CListFullActivity.getContentItems(loader.activity).add(
						new SimpleTextItem(loader.activity.getString(R.string.seemore)));
			}
			// Later pages hand the grown list to the existing adapter; if the view holds another
			// adapter type, the cast exception is caught and the view keeps its old data.
			if (loader.activity.page > 1) {
				try {
					WeiboListAdapter adapter = (WeiboListAdapter) loader.activity.listView.getAdapter();
					adapter.items = CListFullActivity.getContentItems(loader.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				loader.activity.listView.setAdapter(new WeiboListAdapter(loader.activity, loader.activity));
			}
		} else if (loader.activity.response.gridItems.size() > 0) {
			for (GridItem obj : (ArrayList<GridItem>) loader.activity.response.gridItems) {
				CListFullActivity.getPlainItems(loader.activity).add(obj);
			}
			if (loader.activity.response.paging.pageCount > loader.activity.page) {
				CListFullActivity.getPlainItems(loader.activity).add(
						new SimpleListItem(loader.activity.getString(R.string.seemore)));
			}
			if (loader.activity.page > 1) {
				try {
					FullListAdapter adapter = (FullListAdapter) loader.activity.listView
							.getAdapter();
					adapter.items = CListFullActivity.getPlainItems(loader.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				loader.activity.listView.setAdapter(new FullListAdapter(loader.activity, loader.activity));
			}
		}
		// 底部菜单
		ActionItem footerEntry = new ActionItem();
		// Type 102 is appended at the end of the menu items of every response that reaches this
		// update.
		footerEntry.type = 102;
		loader.activity.response.menuItems.add(footerEntry);
		
		if (!main.loggedIn) {
			ActionItem headerEntry = new ActionItem();
			headerEntry.type = 100;
			// A type 100 entry is inserted at index 0 only while main.loggedIn is false, ahead of
			// the server's entries.
			loader.activity.response.menuItems.add(0, headerEntry); //头部菜单
		}
		// The menu adapter is built from the menu items after these additions, so the added
		// entries appear in the menu bar.
		if (!loader.activity.innerMode) {
			// 列表菜单
			loader.activity.menuBar.listView.setAdapter(new MenuBarAdapter(loader.activity, loader.activity,loader.activity.response.menuItems));
			loader.activity.titleText.setText(Html.fromHtml(loader.activity.response.title));
		} else {
			// 列表菜单
			ContentActivityGroup.menuBar.listView.setAdapter(new MenuBarAdapter(loader.activity, loader.activity,loader.activity.response.menuItems));
			ContentActivityGroup.titleText.setText(Html.fromHtml(loader.activity.response.title));
		}
		// Cleared only at the end, after every view has been updated.
		loader.activity.loading = false;
	}
}
