/*
 * Adapter that turns the gallery's entries, taken from the activity's content item list, into
 * views. An entry with content type 1 becomes a shop row with image, title, promotion price and
 * struck-through original price. Every other entry becomes a photo cell with image, title and
 * summary. Images load through the activity's image downloader with its gray bitmap as
 * placeholder. View holders stored in the view tags let recycled rows skip re-inflation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListGalleryActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
	/**
	 * Replaced by the list updater when later pages arrive, which then calls notifyDataSetChanged.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	private Context context;
	private CListGalleryActivity activity;

	GalleryAdapter(CListGalleryActivity activity, Context context) {
		this.activity = activity;
		this.items = CListGalleryActivity.getContentItems(activity);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an entry keeps its id only while the list is appended
		// to.
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Set once the shop branch has filled the view; while false, the photo layout is used,
		// which covers entries with no content and content types other than 1.
		boolean built = false;
		ListEntry item = (ListEntry) items.get(position);
		if (item.content != null) {
			if (item.content.type != 0) {
				switch (item.content.type) {
				case 1:
					ImageTextHolder shopItemHolder;

					// A recycled view is reused only when its tag is an ImageTextHolder. Otherwise a
					// new row is inflated.
					if ((view == null) || (view.getTag() == null) || !(view.getTag() instanceof ImageTextHolder)) {
						shopItemHolder = new ImageTextHolder(this, (byte) 0);
						view = inflater.inflate(R.layout.listitemgallery_shop, null);
						shopItemHolder.icon = (ImageView) view.findViewById(R.id.galleryimg);
						
						shopItemHolder.name = (TextView) view.findViewById(R.id.title);
						shopItemHolder.status = (TextView) view.findViewById(R.id.PromotionPrice);						
						shopItemHolder.price = (TextView) view.findViewById(R.id.OriginalPrice);	
						// The title gets three fifths of the item width in integer math; an item
						// width of 500 gives a title width of 300.
						shopItemHolder.name.getLayoutParams().width= CListGalleryActivity.getItemWidth(activity)*3/5;
						view.setTag(shopItemHolder);
					} else {
						shopItemHolder = (ImageTextHolder) view.getTag();
					}

					// Each field is shown or hidden on every bind, so a recycled row never keeps a
					// previous entry's image or text.
					if (!item.content.shop.image.equals("")) {
						shopItemHolder.icon.setVisibility(View.VISIBLE);
						// The URL requests the item width with a height of 0, and the downloader
						// gets the same width.
						activity.imageDownload.download(context,
								AppUtils.buildSizedImageUrl(context, item.content.shop.image,
										CListGalleryActivity.getItemWidth(activity), 0), shopItemHolder.icon,
								activity.graybmp, CListGalleryActivity.getItemWidth(activity), 0, null, 0);
					} else {
						shopItemHolder.icon.setVisibility(View.GONE);
					}
					if (!item.content.shop.title.equals("")) {
						shopItemHolder.name.setVisibility(View.VISIBLE);
						shopItemHolder.name.setText(Html.fromHtml(item.content.shop.title));
					} else {
						shopItemHolder.name.setVisibility(View.GONE);
					}
					if (!item.content.shop.promotionPrice.equals("")) {
						shopItemHolder.status.setVisibility(View.VISIBLE);
						shopItemHolder.status.setText(activity.getString(R.string.yuan) + item.content.shop.promotionPrice);
					} else {
						shopItemHolder.status.setVisibility(View.GONE);
					}
					// An original price of "0" or an empty one is hidden; any other value is shown
					// struck through beside the promotion price.
					if ((!item.content.shop.originalPrice.equals("0"))
							&& (!item.content.shop.originalPrice.equals(""))) {
						shopItemHolder.price.setVisibility(View.VISIBLE);
						shopItemHolder.price.setText(activity.getString(R.string.yuan) + item.content.shop.originalPrice);
						shopItemHolder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					} else {
						shopItemHolder.price.setVisibility(View.GONE);
					}
					built=true;
					break;
				}
			}
		}
		if (!built) {
			AppUtils.printDebugLog("大图轮播列表 view new");
			GalleryPhotoHolder photoHolder;
			// Rows built by the shop branch carry an ImageTextHolder tag, so they are re-inflated
			// here rather than reused as photo cells.
			if ((view == null) || (view.getTag() == null) || !(view.getTag() instanceof GalleryPhotoHolder)) {
				photoHolder = new GalleryPhotoHolder(this, (byte) 0);
				view = inflater.inflate(R.layout.photo_list_child, null);
				photoHolder.image = (ImageView) view.findViewById(R.id.galleryimg);
				// Minimum width and height both come from the grid size, so each image cell is at
				// least that size in both directions.
				photoHolder.image.setMinimumHeight(CListGalleryActivity.getGridSize(activity));
				photoHolder.image.setMinimumWidth(CListGalleryActivity.getGridSize(activity));
				photoHolder.title = (TextView) view.findViewById(R.id.childtitle);
				photoHolder.summary = (TextView) view.findViewById(R.id.childcomment);
				view.setTag(photoHolder);
			} else {
				photoHolder = (GalleryPhotoHolder) view.getTag();
			}
			// This URL requests the grid size as width and the item height as height, while the
			// downloader itself gets 0 for both sizes.
			activity.imageDownload.download(context, AppUtils.buildSizedImageUrl(context, item.image, CListGalleryActivity.getGridSize(activity),
					CListGalleryActivity.getItemHeight(activity)),
					photoHolder.image, activity.graybmp, 0, 0, null, 0);
			// Same show-or-hide pattern as the shop row, so a recycled cell drops the previous
			// entry's title and summary.
			if (item.title.equals("")) {
				photoHolder.title.setVisibility(View.GONE);
			} else {
				photoHolder.title.setVisibility(View.VISIBLE);
				photoHolder.title.setText(Html.fromHtml(item.title));
			}
			if (item.summary.equals("")) {
				photoHolder.summary.setVisibility(View.GONE);
			} else {
				photoHolder.summary.setVisibility(View.VISIBLE);
				photoHolder.summary.setText(Html.fromHtml(item.summary));
			}
		}
		return view;
	}

}
