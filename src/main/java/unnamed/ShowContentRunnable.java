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
	private StartUpTask activity;
	ShowContentRunnable(StartUpTask activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		Boolean gotoMain = false;
		// The home layout is native only when there is no HTML page and no module page. In that
		// case uiControl 0 picks the grid and any other value picks the list.
		if (this.activity.activity.homeConfig.orgHtml.equals("") && this.activity.activity.homeConfig.modulePage==null) {
			if (this.activity.activity.homeConfig.uiControl == 0) {
				// 宫格
				ItemListAdapter adapter = new ItemListAdapter(
						this.activity.activity, this.activity.activity.gridItems,
						R.layout.griditem,
						new String[] { "ItemImage",
								"ItemText" },
						new int[] { R.id.ItemImage, R.id.ItemText });
				this.activity.activity.listView.setVisibility(ListView.GONE);
				this.activity.activity.gridView.setVisibility(GridView.VISIBLE);
				this.activity.activity.gridView.setAdapter(adapter);
				this.activity.activity.gridView.setOnItemClickListener(new ContentItemClickListener(this.activity.activity));
			} else {
				// 列表
				ItemListAdapter adapter = new ItemListAdapter(
						this.activity.activity, this.activity.activity.gridItems,
						R.layout.mainlistitem, new String[] {
								"ItemImage", "ItemText", "ItemComment"
								}, 
								new int[] {
								R.id.listicon, R.id.title, R.id.summary});
				this.activity.activity.gridView.setVisibility(GridView.GONE);
				this.activity.activity.listView.setVisibility(ListView.VISIBLE);
				this.activity.activity.listView.setAdapter(adapter);
				this.activity.activity.listView.setOnItemClickListener(new ContentItemClickListener(this.activity.activity));
			}
		} else {
			// 进入到主界面
			((TextView) this.activity.activity.findViewById(R.id.launchtxt))
					.setText(R.string.loadingstring4);
			
			if (!this.activity.activity.homeConfig.orgHtml.equals("")) {
				this.activity.activity.webView.loadDataWithBaseURL(
						ApiParams.resolveApiUrl(this.activity.activity, ""),
						this.activity.activity.homeConfig.orgHtml, "text/html",
						"utf-8", "");
			} else {
				// A backgroundColor of 0 means none is set, so the current background is kept.
				if (this.activity.activity.homeConfig.modulePage.backgroundColor != 0) {
					main.getBackgroundView(this.activity.activity)
							.setBackgroundColor(
									this.activity.activity.homeConfig.modulePage.backgroundColor);
				}
				if (this.activity.activity.homeConfig.modulePage.backgroundImage != null
						&& !this.activity.activity.homeConfig.modulePage.backgroundImage
								.equals("")) {
					new BackgroundImageTask(this.activity.activity, main.getBackgroundView(
							this.activity.activity), this.activity.activity.homeConfig.modulePage.backgroundImage).execute();
				}
				AppUtils.printDebugLog("addModulePage           2");
				// The splash is hidden and the footer shown only when addModules succeeds. Content
				// is marked ready below either way.
				if (main.getModuleContainer(this.activity.activity).addModules(
								this.activity.activity.homeConfig.modulePage)) {
					main.getBackgroundView(this.activity.activity).setVisibility(
									ImageView.VISIBLE);
					this.activity.activity.findViewById(R.id.splash)
							.setVisibility(LinearLayout.GONE);
					this.activity.activity.findViewById(R.id.logoview)
							.setVisibility(LinearLayout.GONE);
					this.activity.activity
							.findViewById(R.id.footerList)
							.setVisibility(LinearLayout.VISIBLE);
					this.activity.activity.findViewById(R.id.catall)
							.setVisibility(LinearLayout.VISIBLE);
					main.setContentReady(true);
					main.setLoading(this.activity.activity, false);
				}
			}
			gotoMain = true;
		}

		if (this.activity.activity.menuItems.size() > 0) {
			this.activity.activity.menuGrid
					.setNumColumns(this.activity.activity.menuItems.size());
			// screenWidth is never used. The column width comes from DisplayMetrics instead.
			int screenWidth = this.activity.activity.getWindowManager()
					.getDefaultDisplay().getWidth();
			int menuSize = this.activity.activity.menuItems.size();
			DisplayMetrics dm = new DisplayMetrics();
			this.activity.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The column width is 60 px up to a width of 320 px, and 120 px above 480 px. In
			// between it is (width - 40) / 4, for example (480 - 40) / 4 = 110.
			int columnWidth = dm.widthPixels <= 320 ? 60 : dm.widthPixels <= 480 ? (dm.widthPixels - 40) / 4
					: 120;
			this.activity.activity.menuGrid.setColumnWidth(columnWidth);
			// The placeholder is added to homeConfig.menuActionItems. The adapter, however, is
			// given menuItems.
			this.activity.activity.homeConfig.menuActionItems
					.add(new ActionItem());
			this.activity.activity.menuGrid
					.setAdapter(new MainMenuGridAdapter(
							this.activity.activity,
							this.activity.activity, this.activity.activity.menuItems));
			this.activity.activity.menuGrid
					.setOnItemClickListener(new ContentItemClickListener(this.activity.activity));
		} else {
			this.activity.activity.menuGrid.setVisibility(GridView.GONE);
		}
		if (!gotoMain) {
			this.activity.activity
					.findViewById(R.id.mainlayout)
					.setBackgroundResource(R.drawable.mainbg);
			this.activity.activity.findViewById(R.id.splash).setVisibility(
					LinearLayout.GONE);
			this.activity.activity.findViewById(R.id.footerList)
					.setVisibility(LinearLayout.VISIBLE);
			this.activity.activity.findViewById(R.id.catall)
					.setVisibility(LinearLayout.VISIBLE);
		}
		main.setContentReady(true);
		main.setLoading(this.activity.activity, false);
	}
}
