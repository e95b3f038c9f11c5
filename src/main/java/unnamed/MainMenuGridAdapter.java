/*
 * Adapter for the bottom menu grid. Each item is an ActionItem shown as an icon and a title,
 * except the last position, which is always drawn as the options button. Icons are loaded through
 * the activity's imageLoader at a size chosen from the screen density. Each cell gets its own
 * click listener because ContentItemClickListener ignores taps on the menu grid.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;

import java.util.ArrayList;

public final class MainMenuGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final main activity;
	Context context;
	/**
	 * A raw list whose elements getView casts to ActionItem.
	 */
	private ArrayList items;
	public MainMenuGridAdapter(main activity,Context context,ArrayList items) {
		this.activity=activity;
		this.context=context;
		this.items=items;
		this.inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public final int getCount() {
		return this.items.size();
	}
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem obj=(ActionItem)this.items.get(position);
		MenuGridViewHolder holder;
		View resView=null;
		// A view is reused only if it carries a MenuGridViewHolder tag. Any other view is inflated fresh.
		if(convertView==null|| convertView.getTag()==null || !(convertView.getTag() instanceof MenuGridViewHolder)){
			holder=new MenuGridViewHolder(this);
			resView=this.inflater.inflate(R.layout.bottom_griditem_img, null);
			holder.icon=(ImageView)resView.findViewById(R.id.ItemImage);
			holder.title= (TextView)resView.findViewById(R.id.ItemText);
			resView.setTag(holder);
		}else{
			holder=(MenuGridViewHolder)convertView.getTag();
			resView=convertView;
		}
		if(position==this.items.size()-1){
			// the last cell opens the options screen
			holder.icon.setImageResource(R.drawable.button_icon_option);
			holder.title.setText(this.activity.getResources().getString(R.string.option));
			resView.setOnClickListener(new MainMenuOptionClickListener(this));
		}else{
			DisplayMetrics dm=new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			String url=obj.iconUrl;
			// Swaps the 32x32 size token in the icon URL for one that matches the density; for
			// example, density 1.5 gives 96x96. Densities not listed here, such as 3.0, fall back
			// to 64x64, and a URL without the token is left unchanged.
			if (dm.density == 0.75) {
				url = url.replace("32x32", "48x48");
			} else if (dm.density == 1.0) {
				url = url.replace("32x32", "64x64");
			} else if (dm.density == 1.5) {
				url = url.replace("32x32", "96x96");
			} else if (dm.density == 2.0) {
				url = url.replace("32x32", "128x128");
			} else {
				url = url.replace("32x32", "64x64");
			}
			this.activity.imageLoader.download(this.context, AppUtils.buildSizedImageUrl(this.context,
							url,0,0), holder.icon,
					null, 0, 0, null, 0);
			holder.title.setText(obj.title);
			// A new listener is set on each bind, replacing the one left over from the view's
			// previous position.
			resView.setOnClickListener(new AdapterItemClickListener(this,obj));
		}
		return  resView;

	}
	
}
