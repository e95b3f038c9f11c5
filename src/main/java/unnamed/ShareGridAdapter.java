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

/**
 * Grid adapter that shows each ShareItem's icon and label; the list is held by reference, not
 * copied.
 */
public final class ShareGridAdapter extends BaseAdapter
{

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		// The row position doubles as the id, so ids are stable only while the list order is
		// unchanged.
		return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		ShareItemHolder shareitemholder;
		View view1;
		// Recycled views keep their ShareItemHolder in the tag, which saves repeated findViewById
		// lookups.
		if(view == null)
		{
			shareitemholder = new ShareItemHolder(activity);
			view1 = inflater.inflate(com.calnovel.yzms.client1872795.R.layout.share_griditem, null);
			shareitemholder.picture = (ImageView)view1.findViewById(com.calnovel.yzms.client1872795.R.id.imgSharePic);
			shareitemholder.nameText = (TextView)view1.findViewById(com.calnovel.yzms.client1872795.R.id.txtShareName);
			view1.setTag(shareitemholder);
		} else
		{
			shareitemholder = (ShareItemHolder)view.getTag();
			view1 = view;
		}
		// imageResId is unboxed here, so a null id throws a NullPointerException.
		shareitemholder.picture.setImageResource(((ShareItem)items.get(i)).imageResId.intValue());
		shareitemholder.nameText.setText(((ShareItem)items.get(i)).label);
		return view1;
	}

	private ShareActivity activity;
	private Context context;
	private List items;
	private LayoutInflater inflater;
	
	public ShareGridAdapter(ShareActivity shareactivity, Context context1, List list){
		super();
		activity = shareactivity;
		context = context1;
		items = list;
		inflater = LayoutInflater.from(context);
	}
}
