/*
 * Content view of the map card screen. Its constructor inflates the info layout, has the activity
 * set up its title bar, and wires the back, menu and touch listeners. It then registers the
 * picture, title, vehicle, address, phone text and phone row views on the activity. Last, it asks
 * the activity to load the card info. The card updater reads these views through the activity's
 * getters, so they are registered first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.MapCardActivity;
import com.calnovel.yzms.client1872795.R;

public final class MapInfoLayout extends LinearLayout
{
	final MapCardActivity activity;
	
    public MapInfoLayout(MapCardActivity activity,Context context)
    {
        super(context);
        this.activity=activity;
        inflate(context,R.layout.map_info,this);
        activity.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
    	activity.titlebar.setVisibility(View.VISIBLE);
        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back)); 
        activity.btn_left.setOnClickListener(new MapInfoBackListener(this,activity));
    	activity.btn_menu.setOnClickListener(new MapInfoMenuListener(this,activity));
    	activity.titlebar.setOnTouchListener(new MapInfoTitleTouchListener(this,activity));
    	setOnTouchListener(new MapInfoTouchListener(this,activity));
        // findViewById looks inside this layout, so these views come from the inflated map info
        // view.
        MapCardActivity.setPictureView(activity,(ImageView)findViewById(R.id.picture));
        MapCardActivity.setTitleView(activity,((TextView)findViewById(R.id.title)));
        MapCardActivity.setVehicleView(activity,((TextView)findViewById(R.id.vehicleText)));
        MapCardActivity.setAddressView(activity,((TextView)findViewById(R.id.addressText)));
        MapCardActivity.setPhoneView(activity,((TextView)findViewById(R.id.phonetemptext)));
        MapCardActivity.setPhoneLayout(activity,(RelativeLayout)findViewById(R.id.layout_phone));
        // This is the last step, after every view setter above, so whatever fills the card finds
        // its views in place.
        MapCardActivity.loadCardInfo(activity);
    }
}
