/*
 * Builds the category grid screen and starts its first load. The constructor inflates the grid
 * layout into itself and wires the activity's views: a bare grid in inner mode, or else a back
 * button, a menu toggle and menu-hiding touch handlers. It reads the action to show, sizes columns
 * from the screen width and attaches selection and endless-scroll listeners. It then shows a
 * spinner and starts the load thread. Most of its state lives in activity fields that the
 * listeners and the load task share.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.CheckAlarmReceiver;
import com.calnovel.yzms.client1872795.R;

public final class ListGridLayout extends RelativeLayout {
	final CListGridActivity activity;
	public ListGridLayout(CListGridActivity activity, Context context) {
		super(context);
		this.activity=activity;
		inflate(context, R.layout.uigrid, this);
		// InnerMode defaults to false when the launching intent lacks the extra.
		activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
		// The new-content count is reset whenever this screen is built.
		CheckAlarmReceiver.newCount = 0;
		activity.gridView=(GridView) findViewById(R.id.gridcatalist);
		if(activity.innerMode)
		{
			activity.gridView.setOnTouchListener(new ListGridInnerTouchListener(this, activity));
		}else{
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			activity.btn_left.setOnClickListener(new ListGridBackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new ListGridMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new ListGridTitleTouchListener(this, activity));
			activity.gridView.setOnTouchListener(new ListGridTouchListener(this, activity));
		}
			
		activity.actionItem=(ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int i = displayMetrics.widthPixels;
		// Three columns across the screen
		activity.columnWidth = DisplayUtil.dipToPx(context, DisplayUtil.getScreenWidth(activity)/3 - 10);
		activity.gridView.setColumnWidth(activity.columnWidth);
		activity.gridView.setOnItemSelectedListener(new ItemSelectionListener(this, activity));
		activity.gridView.setOnScrollListener(new ListGridScrollListener(this, activity));
		// A new spinner dialog is created on every layout build and shown before the load thread
		// starts, so it is up while the first page loads.
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		new Thread(CListGridActivity.getLoadTask(activity)).start();
	}

}
