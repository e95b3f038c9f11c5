/*
 * Root layout of the image grid screen, whose constructor sets the screen up and starts the first
 * load. It reads the inner-mode flag and the ActionItem from the launching intent, binds the grid
 * and sets the column width to half the screen width. In inner mode it only adds a touch listener
 * that hides a shared menu bar; otherwise it builds the title bar with back and menu buttons. It
 * then adds the paging scroll listener, shows a cancelable spinner and starts the activity's load
 * task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.CheckAlarmReceiver;
import com.calnovel.yzms.client1872795.R;

public final class GridLayoutView extends RelativeLayout {
    final CListGridImgTxtActivity activity;

    public GridLayoutView(CListGridImgTxtActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.uigridtxt, this);
        activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
        // Sets CheckAlarmReceiver's static newCount to 0 each time this screen is built.
        CheckAlarmReceiver.newCount = 0;
        activity.gridView = (GridView) findViewById(R.id.gridcdatalist);
        activity.actionItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // A zero width falls back to 280, giving 140-pixel columns; a 1080-pixel screen gives 540.
        if (screenWidth == 0) {
            screenWidth = 280;
        }
        activity.columnWidth = screenWidth / 2;
        if (activity.innerMode) {
            activity.gridView.setOnTouchListener(new GridTouchListener(this, activity));
        } else {
            activity.initView();
            activity.leftLayout.setVisibility(View.VISIBLE);
            activity.titlebar.setVisibility(View.VISIBLE);
            activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
            activity.btn_left.setOnClickListener(new GridImgTxtBackClickListener(this, activity));
            activity.btn_menu.setOnClickListener(new GridImgTxtMenuClickListener(this, activity));
            activity.titlebar.setOnTouchListener(new GridImgTxtTitleBarTouchListener(this, activity));
            activity.gridView.setOnTouchListener(new GridImgTxtTouchListener(this, activity));
        }
        activity.gridView.setOnScrollListener(new GridScrollListener(this, activity));
        activity.progressDialog = new ProgressDialog(context);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setCanceledOnTouchOutside(true);
        activity.progressDialog.show();
        new Thread(CListGridImgTxtActivity.getLoadTask(activity)).start();
    }
}
