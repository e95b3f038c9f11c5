/*
 * Binds the activity's plain item list to listitemfull rows, one GridItem per position. getView
 * reuses convertView when one is given and paints alternating backgrounds, with a
 * FullListTouchListener for press feedback. It then splits rows into two kinds. A SimpleListItem
 * becomes the load-more row: a tappable title, or the loading indicator while the activity's
 * loading flag is set. Any other item gets an icon, a title and an action button whose listener
 * depends on how many actions the item has. Every listener created here keeps a reference to this
 * adapter so it can reach the activity.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

/**
 * 可加载更多的列表
 * 
 */
public final class FullListAdapter extends BaseAdapter {

	final CListFullActivity activity;

	/**
	 * Obtained once from getPlainItems in the constructor; getView casts each entry to GridItem,
	 * and a null entry leaves its row as inflated or recycled, unbound.
	 */
	ArrayList items;

	/**
	 * Cast to CListFullActivity when the load-more row is bound, so it must be that activity; the
	 * listeners use the activity field instead.
	 */
	Context context;

	private int layoutId;

	private LayoutInflater inflater;

	FullListAdapter(CListFullActivity activity, Context context) {
		this.activity = activity;
		items = CListFullActivity.getPlainItems(activity);
		layoutId = R.layout.listitemfull;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Ids are plain positions, so an item's id changes when items before it are inserted or
		// removed.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// The parent supplies layout params, but attachToRoot is false because the list view
			// adds the row itself.
			row = this.inflater.inflate(this.layoutId, parent, false);
		}
		GridItem item = (GridItem) items.get(position);
		if (item != null) {
			// 行背景
			if (position % 2 == 1)
				row.setBackgroundColor(row.getResources().getColor(
						R.color.listcolor1));
			else
				row.setBackgroundColor(row.getResources().getColor(
						R.color.listcolor2));

			// A new touch listener is made on each bind and carries this position, so a release
			// restores the same odd/even colour chosen above (position 3 gives listcolor1,
			// position 0 gives listcolor2).
			row.setOnTouchListener(new FullListTouchListener(this, position));

			// SimpleListItem marks the load-more row; while the activity is loading it shows the
			// loading indicator, as a tap on it left it.
			if (item instanceof SimpleListItem) {
				CListFullActivity listActivity = (CListFullActivity) context;
				if (!listActivity.loading) {
					// 更多加载行
					TextView titleView = (TextView) row.findViewById(R.id.title);
					titleView.setVisibility(View.VISIBLE);
					titleView.setText(Html.fromHtml(item.title));

					row.findViewById(R.id.summary).setVisibility(View.GONE);
					row.findViewById(R.id.actionitems).setVisibility(
							View.GONE);
					row.setOnClickListener(new LoadMoreClickListener(this));
				} else {
					row.findViewById(R.id.listicon).setVisibility(View.GONE);
					row.findViewById(R.id.title).setVisibility(View.GONE);
					row.findViewById(R.id.summary).setVisibility(View.GONE);
					row.findViewById(R.id.actionitems).setVisibility(View.GONE);
					row.findViewById(R.id.loading).setVisibility(View.VISIBLE);
					// With the listener cleared, the row ignores taps until it is rebound after
					// the loading flag is cleared.
					row.setOnClickListener(null);
				}
			} else {
				row.setClickable(true);
				row.setOnClickListener(new OpenItemClickListener(this, item));

				row.findViewById(R.id.loading).setVisibility(View.GONE);
				row.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
				// 显示icon
				if (!item.icon.equals("")) {
					// A non-empty icon string is handed to the image downloader together with the
					// activity's gray bitmap; an empty string hides the icon view instead.
					ImageView iconImageView = (ImageView) row
							.findViewById(R.id.listicon);
					iconImageView.setVisibility(View.VISIBLE);
					activity.imageDownload
							.download(context, item.icon, iconImageView,
									activity.graybmp, 0, 0, null, 0);
				} else {
					row.findViewById(R.id.listicon).setVisibility(View.GONE);
				}

				TextView titleView = (TextView) row.findViewById(R.id.title);
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(Html.fromHtml(item.title));
				row.findViewById(R.id.summary).setVisibility(View.GONE);
				Button actionButton = (Button) row.findViewById(R.id.actionbtn);
				// More than one action shows '>>', which opens the chooser. Exactly one shows that
				// action's title and gets a direct listener. No actions hides the button.
				if (item.actions.size() > 1) {
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText(">>");
					actionButton.setOnClickListener(new ActionsClickListener(
							this, item));
				} else if (item.actions.size() == 1) {
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText(((ActionItem) item.actions.get(0)).title);
					actionButton.setOnClickListener(new ItemActionClickListener(
							this, item));
				} else {
					actionButton.setVisibility(View.GONE);
				}
			}

		}
		return row;
	}

}
