/*
 * Runnable that fills the map card screen from the activity's card info. It starts the image
 * download sized to the given width and height, copies title, vehicle, address and phone into
 * their text views, and wires the phone row to the dialer. It also sets the title bar text. It
 * reads views that the map info layout registered on the activity, so it must run after that
 * layout is built.
 */
package unnamed;

import com.calnovel.yzms.client1872795.MapCardActivity;

public final class MapCardUpdater implements Runnable
{
	final MapCardActivity activity;
	/**
	 * Target size handed to the URL builder so the requested image matches the picture area.
	 */
	private int width;
	private int height;
	
	public MapCardUpdater(MapCardActivity activity,int width,int height)
    {
        this.activity=activity;
    	this.width=width;
        this.height=height;
    }
	public final void run()
	{
        activity.imageDownload.download(activity,AppUtils.buildSizedImageUrl(activity,MapCardActivity.getCardInfo(activity).imageUrl,width,height),MapCardActivity.getPictureView(activity),activity.graybmp,0,0,null,0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCardInfo(activity).title);
        MapCardActivity.getVehicleView(activity).setText(MapCardActivity.getCardInfo(activity).vehicle);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
        // A new dial listener is set on each run; it reads the phone at click time, so it follows
        // the current card info.
        MapCardActivity.getPhoneLayout(activity).setOnClickListener(new MapCardDialListener(this)); // 拨号
        // 菜单显示
        activity.menuBar.setlistAdapter(activity,null);
        activity.titleText.setText(MapCardActivity.getCardInfo(activity).title);
	}
}
