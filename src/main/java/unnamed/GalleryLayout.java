/*
 * Builds the gallery screen from the gallery layout resource and wires it to the owning activity.
 * It reads inner mode and the action item from the launching intent. It sizes gallery items from
 * the display and installs touch, click and selection listeners; the title bar is set up only
 * outside inner mode. It ends by showing a loading dialog and starting the activity's load task on
 * a new thread, so constructing the layout starts the first page load.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.CListGalleryActivity;
import com.calnovel.yzms.client1872795.CheckAlarmReceiver;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.MyGallery;

public final class GalleryLayout extends RelativeLayout {
    final CListGalleryActivity activity;

    public GalleryLayout(CListGalleryActivity galleryActivity, Context context) {
        super(context);
        activity = galleryActivity;
        inflate(context, R.layout.uigallery, this);
        // Must be set before the branch below, which chooses listeners by inner mode.
        activity.innerMode = activity.getIntent()
                .getBooleanExtra("InnerMode", false);
        // Resets the alarm receiver's new-content count each time this screen is built.
        CheckAlarmReceiver.newCount = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        CListGalleryActivity.setScreenWidth(galleryActivity, display.getWidth());
        CListGalleryActivity.setItemWidth(galleryActivity, display.getWidth());
        // Item height is 60% of the display height less 120 pixels; a 1280-pixel display gives
        // (1280 - 120) * 0.6 = 696.
        CListGalleryActivity.setItemHeight(galleryActivity, (int) ((display.getHeight() - 120) * 0.6));
        // The gallery view can be found only after the inflate above.
        CListGalleryActivity.setGallery(galleryActivity, (MyGallery) findViewById(R.id.galleryimg));

        if(activity.innerMode) {
        	CListGalleryActivity.getGallery(galleryActivity).setOnTouchListener(new GalleryLayoutTouchListener(this,galleryActivity));
        } else {
        	// initView runs before the title bar fields below are used.
        	activity.initView();
        	activity.leftLayout.setVisibility(View.VISIBLE);
        	activity.titlebar.setVisibility(View.VISIBLE);
        	activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        	activity.btn_left.setOnClickListener(new GalleryBackClickListener(this,galleryActivity));
        	activity.btn_menu.setOnClickListener(new GalleryMenuClickListener(this,galleryActivity));
        	activity.titlebar.setOnTouchListener(new TitleBarTouchListener(this,galleryActivity));
        	CListGalleryActivity.getGallery(galleryActivity).setOnTouchListener(new GalleryImageTouchListener(this,galleryActivity));
        }
        CListGalleryActivity.getGallery(galleryActivity).setOnItemClickListener(new GalleryViewItemClickListener(this,galleryActivity));
        CListGalleryActivity.getGallery(galleryActivity).setOnItemSelectedListener(new GalleryItemSelectedListener(this,galleryActivity));
        // Set before the load thread starts below.
        activity.actionItem = (ActionItem) activity.getIntent()
                .getSerializableExtra("ActionItem");
        activity.progressDialog = new ProgressDialog(context);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setMessage(galleryActivity.getString(R.string.loadingstring1));
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setCanceledOnTouchOutside(true);
        activity.progressDialog.show();
        new Thread(CListGalleryActivity.getLoadTask(galleryActivity)).start();
    }
}
