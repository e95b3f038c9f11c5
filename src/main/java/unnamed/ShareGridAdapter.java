/*
 * Feeds the share grid, where each position maps to a ShareItem in the given list, shown as an
 * icon and a label. getView reuses a recycled row when one is passed in, taking its
 * ShareItemHolder from the row's tag. Only a new row is inflated and has its child views looked
 * up.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ShareActivity;

import java.util.List;

public final class ShareGridAdapter extends BaseAdapter
{

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		// Ids are the positions themselves, so an id follows the position, not the item, when the
		// list changes.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ShareItemHolder holder;
		View row;
		if(convertView == null)
		{
			holder = new ShareItemHolder(activity);
			// Inflated with a null parent, so the parent applies no layout params from the item
			// layout's root.
			row = inflater.inflate(com.calnovel.yzms.client1872795.R.layout.share_griditem, null);
			holder.picture = (ImageView)row.findViewById(com.calnovel.yzms.client1872795.R.id.imgSharePic);
			holder.nameText = (TextView)row.findViewById(com.calnovel.yzms.client1872795.R.id.txtShareName);
			// The holder is kept in the tag so a recycled row skips the findViewById lookups.
			row.setTag(holder);
		} else
		{
			holder = (ShareItemHolder)convertView.getTag();
			row = convertView;
		}
		// Both views are rebound on every call because a recycled row still shows its previous
		// item.
		holder.picture.setImageResource(((ShareItem)items.get(position)).imageResId.intValue());
		holder.nameText.setText(((ShareItem)items.get(position)).label);
		return row;
	}

	private ShareActivity activity;
	private Context context;
	private List items;
	private LayoutInflater inflater;
	
	public ShareGridAdapter(ShareActivity activity, Context context, List items){
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
}
