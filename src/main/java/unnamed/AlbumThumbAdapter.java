/*
 * Gallery adapter that shows one picture per path. It builds a sized image URL from each path and
 * the screen width, then hands that URL to the activity's image downloader along with the gray
 * bitmap. Rows are recycled through the view tag, which holds the row's ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calnovel.yzms.client1872795.AlbumActivity;
import com.calnovel.yzms.client1872795.R;

public final class AlbumThumbAdapter extends BaseAdapter {

	/**
	 * Scratch field that each getView call reassigns to the row being bound, so it is meaningful
	 * only during that call.
	 */
	private ImageView thumb;

	private Context context;

	private String[] paths;

	private LayoutInflater inflater;

	private AlbumActivity activity;

	public AlbumThumbAdapter(AlbumActivity activity,Context context, String[] paths) {
		super();
		this.activity = activity;
		this.context = context;
		this.paths = paths;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() 
	{
		return paths.length;
	}

	public final Object getItem(int position)
	{
		return paths;
	}

	public final long getItemId(int position)
	{
		return 0;
	}

	// 显式项目
	public final View getView(int position, View convertView, ViewGroup parent) {
		String path = paths[position];
		
		View view = convertView;
		
		// A recycled view without a tag is inflated again, since the ImageView lookup below
		// depends on the tag.
		if (view == null || view.getTag() == null) {
			
			view = inflater.inflate(R.layout.albumitem_b, null);

			thumb = (ImageView) view.findViewById(R.id.albumpic_b);
			
			view.setTag(thumb);

		} else {

			thumb = (ImageView) view.getTag();
			
		}

		
	    // 下载图片
		// An empty path has nothing to load: the placeholder replaces what a recycled view showed.
		String loadpath = path.equals("") ? "" : AppUtils.buildSizedImageUrl(context,path,activity.screenWidth,activity.screenWidth);
		// Both URL dimensions are activity.screenWidth, so a width of 720 requests a 720 by 720
		// image.
		activity.imageDownload.download(context,loadpath, thumb, activity.graybmp,0,0,null,0);
			
		return view;
	}
}
