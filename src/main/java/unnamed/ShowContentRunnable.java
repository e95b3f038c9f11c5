/*
 * Builds the home screen from homeConfig. With no HTML page and no module page, it shows the
 * sections as a grid or a list; otherwise it loads the HTML into the web view or lays out the
 * module page. It then sets up or hides the bottom menu grid and ends by marking the content ready
 * and loading as finished. It changes views, so it must run on the UI thread.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;

final class ShowContentRunnable implements Runnable {
	private StartUpTask task;
	ShowContentRunnable(StartUpTask task) {
		this.task = task;
	}
	@Override
	public final void run() {
		Boolean gotoMain = false;
		if (this.task.activity.homeConfig.orgHtml.equals("") && this.task.activity.homeConfig.modulePage==null) {
			// A uiControl of 0 picks the grid layout with two fields; any other value picks the
			// list layout with three fields, which adds a comment line.
			if (this.task.activity.homeConfig.uiControl == 0) {
				// 宫格
				ItemListAdapter adapter = new ItemListAdapter(
						this.task.activity, this.task.activity.gridItems,
						R.layout.griditem,
						new String[] { "ItemImage",
								"ItemText" },
						new int[] { R.id.ItemImage, R.id.ItemText });
				// Only one of gridView and listView is made visible. Both use
				// ContentItemClickListener, which indexes homeConfig.items by position.
				this.task.activity.listView.setVisibility(ListView.GONE);
				this.task.activity.gridView.setVisibility(GridView.VISIBLE);
				this.task.activity.gridView.setAdapter(adapter);
				this.task.activity.gridView.setOnItemClickListener(new ContentItemClickListener(this.task.activity));
			} else {
				// 列表
				ItemListAdapter adapter = new ItemListAdapter(
						this.task.activity, this.task.activity.gridItems,
						R.layout.mainlistitem, new String[] {
								"ItemImage", "ItemText", "ItemComment"
								}, 
								new int[] {
								R.id.listicon, R.id.title, R.id.summary});
				this.task.activity.gridView.setVisibility(GridView.GONE);
				this.task.activity.listView.setVisibility(ListView.VISIBLE);
				this.task.activity.listView.setAdapter(adapter);
				this.task.activity.listView.setOnItemClickListener(new ContentItemClickListener(this.task.activity));
			}
		} else {
			// 进入到主界面
			((TextView) this.task.activity.findViewById(R.id.launchtxt))
					.setText(R.string.loadingstring4);
			
			// orgHtml takes priority over modulePage when both are set. The HTML is loaded with
			// the resolved API URL as its base, so relative links resolve against that URL.
			if (!this.task.activity.homeConfig.orgHtml.equals("")) {
				this.task.activity.webView.loadDataWithBaseURL(
						ApiParams.resolveApiUrl(this.task.activity, ""),
						this.task.activity.homeConfig.orgHtml, "text/html",
						"utf-8", "");
			} else {
				// A background color of 0 leaves the current background unchanged.
				if (this.task.activity.homeConfig.modulePage.backgroundColor != 0) {
					main.getBackgroundView(this.task.activity)
							.setBackgroundColor(
									this.task.activity.homeConfig.modulePage.backgroundColor);
				}
				if (this.task.activity.homeConfig.modulePage.backgroundImage != null
						&& !this.task.activity.homeConfig.modulePage.backgroundImage
								.equals("")) {
					new BackgroundImageTask(this.task.activity, main.getBackgroundView(
							this.task.activity), this.task.activity.homeConfig.modulePage.backgroundImage).execute();
				}
				AppUtils.printDebugLog("addModulePage           2");
				// The splash is hidden and the footer shown here only when addModules returns
				// true. gotoMain still skips the section-view switch further down.
				if (main.getModuleContainer(this.task.activity).addModules(
								this.task.activity.homeConfig.modulePage)) {
					main.getBackgroundView(this.task.activity).setVisibility(
									ImageView.VISIBLE);
					this.task.activity.findViewById(R.id.splash)
							.setVisibility(LinearLayout.GONE);
					this.task.activity.findViewById(R.id.logoview)
							.setVisibility(LinearLayout.GONE);
					this.task.activity
							.findViewById(R.id.footerList)
							.setVisibility(LinearLayout.VISIBLE);
					this.task.activity.findViewById(R.id.catall)
							.setVisibility(LinearLayout.VISIBLE);
					main.setContentReady(true);
					main.setLoading(this.task.activity, false);
				}
			}
			gotoMain = true;
		}

		// An empty menuItems list hides the menu grid instead of giving it an adapter.
		if (this.task.activity.menuItems.size() > 0) {
			this.task.activity.menuGrid
					.setNumColumns(this.task.activity.menuItems.size());
			int screenWidth = this.task.activity.getWindowManager()
					.getDefaultDisplay().getWidth();
			int menuSize = this.task.activity.menuItems.size();
			DisplayMetrics dm = new DisplayMetrics();
			this.task.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Width per menu column: up to 320 px gives 60, up to 480 px gives (width - 40) / 4
			// (so 480 gives 110), and wider screens get 120.
			int columnWidth = dm.widthPixels <= 320 ? 60 : dm.widthPixels <= 480 ? (dm.widthPixels - 40) / 4
					: 120;
			this.task.activity.menuGrid.setColumnWidth(columnWidth);
			this.task.activity.homeConfig.menuActionItems
					.add(new ActionItem());
			this.task.activity.menuGrid
					.setAdapter(new MainMenuGridAdapter(
							this.task.activity,
							this.task.activity, this.task.activity.menuItems));
			// Menu taps are handled only by the listeners that MainMenuGridAdapter sets on each
			// cell, because ContentItemClickListener returns early for menuGrid.
			this.task.activity.menuGrid
					.setOnItemClickListener(new ContentItemClickListener(this.task.activity));
		} else {
			this.task.activity.menuGrid.setVisibility(GridView.GONE);
		}
		// Only the grid or list path sets the main background and hides the splash here.
		if (!gotoMain) {
			this.task.activity
					.findViewById(R.id.mainlayout)
					.setBackgroundResource(R.drawable.mainbg);
			this.task.activity.findViewById(R.id.splash).setVisibility(
					LinearLayout.GONE);
			this.task.activity.findViewById(R.id.footerList)
					.setVisibility(LinearLayout.VISIBLE);
			this.task.activity.findViewById(R.id.catall)
					.setVisibility(LinearLayout.VISIBLE);
		}
		// Reached on every path, so loading ends even when addModules returned false.
		main.setContentReady(true);
		main.setLoading(this.task.activity, false);
	}
}
