/*
 * Builds the catalog list screen for a CListActivity. It stores the UIControl and InnerMode values
 * from the launching intent, sets up the list with its touch and scroll handlers, and then starts
 * the first page load on a background thread. In inner mode the menu bar belongs to
 * ContentActivityGroup; in standalone mode the activity's own title bar is shown with back and
 * menu buttons.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.CheckAlarmReceiver;
import com.calnovel.yzms.client1872795.R;

public final class CatalogView extends RelativeLayout {

	final CListActivity activity;

	public CatalogView(CListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.catalog, this);

		// 保存启动模式
		CListActivity.setUiControl(activity,activity.getIntent().getIntExtra("UIControl",0));
		// 处理内部嵌套
		CListActivity.setInnerMode(activity,activity.getIntent().getBooleanExtra("InnerMode", false));
		// Resets the new-content count every time a catalog opens.
		CheckAlarmReceiver.newCount = 0;

		// 初始化列表属性
		activity.listView = (ListView) this.findViewById(R.id.catalist);
		activity.listView.setDividerHeight(1);

		// 在栏目分组的子项中，不再单独显示标题栏
		if (CListActivity.isInnerMode(activity)) {
			activity.listView.setOnTouchListener(new CatalogTouchListener(this,activity));
		} else {
			activity.initView();

			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);

			// 设置返回按钮
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			activity.btn_left.setOnClickListener(new BackClickListener(this,activity));

			// 设置菜单按钮
			activity.btn_menu.setOnClickListener(new MenuClickListener(this,activity));
			activity.titlebar.setOnTouchListener(new MenuTouchListener(this,activity));
			activity.listView.setOnTouchListener(new ListTouchListener(this,activity));

		}
		// The scroll listener is added in both modes, so paging works whether the list is nested
		// or standalone.
		activity.listView.setOnScrollListener(new ListScrollListener(this,activity));
		// actionItem must be set before the loader thread starts, because ContentLoader passes it
		// to loadListPage.
		activity.actionItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		CListActivity.prepareLoading(activity);
		// The loader runs off the UI thread and posts its results back through the activity's
		// handler.
		new Thread(CListActivity.getLoader(activity)).start();
	}
}
