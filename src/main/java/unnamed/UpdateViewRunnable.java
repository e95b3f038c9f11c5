/*
 * Applies a successfully loaded page to the grid on the handler's thread. It first clears both
 * item lists on a reset, or trims a trailing placeholder when appending, and refreshes the label
 * list. It then appends the page's list items, or its grid items when there are none, and either
 * installs a new adapter for page 1 or reuses the current one. It finishes by updating the menu
 * bar and title and ending the loading state.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

import java.util.Iterator;

final class UpdateViewRunnable implements Runnable {
	private DataLoadTask task;

	UpdateViewRunnable(DataLoadTask task) {
		this.task=task;
	}
	@Override
	public final void run() {
		// Whether to clear or append is decided by the activity's reset flag, while the adapter
		// choice below depends on the page index.
		if (CListGridImgTxtActivity.shouldReset(task.activity)) {
			CListGridImgTxtActivity.getImageItemList(task.activity).clear();
			CListGridImgTxtActivity.getGridItemList(task.activity).clear();
		} else {
			// Drop a trailing placeholder entry before appending the next page
			if ((CListGridImgTxtActivity.getImageItemList(task.activity).size() > 0)
					&& (CListGridImgTxtActivity.getImageItemList(task.activity).get(CListGridImgTxtActivity.getImageItemList(task.activity).size() - 1) instanceof ActionItemData)) {
				CListGridImgTxtActivity.getImageItemList(task.activity).remove(CListGridImgTxtActivity.getImageItemList(task.activity).size() - 1);
			}
			if ((CListGridImgTxtActivity.getGridItemList(task.activity).size() > 0)
					&& (CListGridImgTxtActivity.getGridItemList(task.activity).get(CListGridImgTxtActivity.getGridItemList(task.activity).size() - 1) instanceof GridItemData)) {
				CListGridImgTxtActivity.getGridItemList(task.activity).remove(CListGridImgTxtActivity.getGridItemList(task.activity).size() - 1);
			}
		}
		// The check runs before the new items are added: both lists are empty only for a first page
		// or a refresh, whose labels become the label list; a later page updates the labels.
		if ((CListGridImgTxtActivity.getImageItemList(task.activity).size() <= 0) && (CListGridImgTxtActivity.getGridItemList(task.activity).size() <= 0)) {
			task.activity.initLabels(task.activity.pageData.menuItems);
			
		} else {
			CListGridImgTxtActivity.updateLabels(task.activity, task.activity.pageData.menuItems);
		}
		task.activity.onLowMemory();

		// List items take precedence: a page carrying both kinds adds only its list items, and a
		// page with neither leaves the lists and the adapter untouched.
		if (task.activity.pageData.items.size() > 0) {
			Iterator iterator = task.activity.pageData.items.iterator();
			while (iterator.hasNext()) {
				CListGridImgTxtActivity.getImageItemList(task.activity).add((ListEntry) iterator.next());
			}
			// For page 1 a new adapter is set. For page 2 and up the existing adapter receives the
			// accumulated list and is notified of the change.
			if (task.activity.pageIndex > 1) {
				// If the grid holds another adapter type the cast throws, the exception is
				// dropped, and the grid keeps showing its previous items.
				try {
					GridItemAdapter adapter = (GridItemAdapter) task.activity.gridView
							.getAdapter();
					adapter.items = CListGridImgTxtActivity.getImageItemList(task.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				task.activity.gridView.setAdapter(new GridItemAdapter(task.activity,
						task.activity));

			}
		} else if (task.activity.pageData.gridItems.size() > 0) {
			Iterator iterator = task.activity.pageData.gridItems.iterator();
			while (iterator.hasNext()) {
				CListGridImgTxtActivity.getGridItemList(task.activity).add((GridItem) iterator.next());
			}
			if (task.activity.pageIndex > 1) {
				try {
					GridAdapter adapter = (GridAdapter) task.activity.gridView
							.getAdapter();
					adapter.items = CListGridImgTxtActivity.getGridItemList(task.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}

			} else {
				task.activity.gridView.setAdapter(new GridAdapter(task.activity,
						task.activity));

			}
		}
		// Outside inner mode the activity's own menu bar and title are updated; in inner mode the
		// container group's shared ones are.
		if (!task.activity.innerMode) {
			task.activity.menuBar.setlistAdapter(task.activity,
					task.activity.pageData.menuItems);
			// The title is treated as HTML, so markup in it is rendered rather than shown as text.
			task.activity.titleText.setText(Html.fromHtml(task.activity.pageData.title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(task.activity,
					task.activity.pageData.menuItems);
			ContentActivityGroup.titleText
					.setText(Html.fromHtml(task.activity.pageData.title));
		}
		// Loading ends and the spinner closes only after the grid, labels and title have been
		// updated.
		task.activity.isLoading = false;
		task.activity.progressDialog.dismiss();
	}
}
