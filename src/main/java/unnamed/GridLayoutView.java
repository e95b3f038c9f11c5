package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.CheckAlarmReceiver;
import com.calnovel.yzms.client1872795.R;

public final class GridLayoutView extends RelativeLayout {
    final CListGridImgTxtActivity activity;

    public GridLayoutView(CListGridImgTxtActivity activity2, Context context) {
        super(context);
        this.activity = activity2;
        inflate(context, R.layout.uigridtxt, this);
        activity2.innerMode = activity2.getIntent().getBooleanExtra("InnerMode", false);
        CheckAlarmReceiver.newCount = 0;
        activity2.gridView = (GridView) findViewById(R.id.gridcdatalist);
        activity2.actionItem = (ActionItem) activity2.getIntent().getSerializableExtra("ActionItem");
        DisplayMetrics metrics = new DisplayMetrics();
        activity2.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        if (screenWidth == 0) {
            screenWidth = 280;
        }
        activity2.columnWidth = screenWidth / 2;
        if (activity2.innerMode) {
            activity2.gridView.setOnTouchListener(new GridTouchListener(this, activity2));
        } else {
            activity2.initView();
            activity2.leftLayout.setVisibility(0);
            activity2.titlebar.setVisibility(0);
            activity2.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
            activity2.btn_left.setOnClickListener(new BackClickListener6(this, activity2));
            activity2.btn_menu.setOnClickListener(new MenuClickListener6(this, activity2));
            activity2.titlebar.setOnTouchListener(new GridImgTxtTitleBarTouchListener(this, activity2));
            activity2.gridView.setOnTouchListener(new ListTouchListener4(this, activity2));
        }
        activity2.gridView.setOnScrollListener(new GridScrollListener(this, activity2));
        activity2.progressDialog = new ProgressDialog(context);
        activity2.progressDialog.setProgressStyle(0);
        activity2.progressDialog.setMessage(activity2.getString(R.string.loadingstring1));
        activity2.progressDialog.setCancelable(true);
        activity2.progressDialog.setCanceledOnTouchOutside(true);
        activity2.progressDialog.show();
        new Thread(CListGridImgTxtActivity.getLoadTask(activity2)).start();
    }
}
