/*
 * Grid adapter for the related goods. It takes its item list from the detail page's goodsList when
 * constructed and binds each item to a cell holding an icon and a name. A cell's holder is kept in
 * the view tag for reuse. Icons are requested at 96 dp square with graybmp as the placeholder, and
 * each cell's click launches that item's action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class GoodsListAdapter extends BaseAdapter {
	final CommodityDetailPageActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public GoodsListAdapter(CommodityDetailPageActivity activity, Context context) {
		this.activity = activity;
		
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This stores the list reference, so the list must already be assigned on the activity
		// before the adapter is built.
		this.items = activity.goodsList;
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
		// Every item reports id 0, so ids cannot be used to tell items apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsItem item = (GoodsItem) this.items.get(position);
		View view = convertView;
		GoodsViewHolder holder;

		// For a null item, convertView is returned unchanged, and it may itself be null.
		if (item != null) {
	        // A view without a tag has no holder to reuse, so a fresh cell is inflated.
	        if (convertView == null || convertView.getTag() == null) {
	        	holder = new GoodsViewHolder(this, (byte) 0);        
	             
	            view = this.inflater.inflate(R.layout.detail_shop_goodsitem, null);

	            holder.icon = (ImageView) view.findViewById(R.id.goodsicon);
	            holder.label = (TextView) view.findViewById(R.id.goodstext);

	            view.setTag(holder);
	            
	        } else {
	        	view = convertView;
	        	holder = (GoodsViewHolder) view.getTag(); 
	        }

        	// goods icon
        	if (!item.imageUrl.equals("")) {
	            // 96 dp is converted to pixels, and the same number is sent as both the width and
	            // height of the sized URL.
	            int pixelsize = DisplayUtil.dipToPx(this.context, 96F);
	        	this.activity.imageDownload.download(this.context, 
	        			AppUtils.buildSizedImageUrl(this.context, item.imageUrl, pixelsize, pixelsize), 
	        			holder.icon, 
	        			this.activity.graybmp, 
	        			0, 
	        			0, 
	        			null, 
	        			0);
        	} else {
        		// no picture: the placeholder, not a recycled cell's picture
        		this.activity.imageDownload.download(this.context, "", holder.icon, this.activity.graybmp, 0, 0, null, 0);
        	}
        	
			// goods iname
			if (!item.name.equals("")) {   
				holder.label.setText(item.name);
			} else {
				// The text is cleared explicitly so that a recycled cell does not keep another
				// item's name.
				holder.label.setText("");
			}
			
        	// A new listener is set on each bind, so a recycled cell launches the item it
        	// currently shows.
        	view.setOnClickListener(new GoodsItemClickListener(this, item));
		}

		return view;
	}
}
