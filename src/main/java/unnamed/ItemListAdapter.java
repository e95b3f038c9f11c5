package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Binds rows of maps to a layout: the value under each key of from goes to the view with the id at
 * the same index of to. Besides texts and resource ids, a Bitmap value is shown in an ImageView,
 * which the home grid's cached icons need.
 */
public final class ItemListAdapter extends BaseAdapter implements Filterable {

	/**
	 * The filter replaces data on each result, while unfilteredData keeps the full set of rows.
	 */
	List data;
	String[] from;
	int[] to;
	/**
	 * Snapshot of all rows, taken by ItemListFilter on its first filtering.
	 */
	ArrayList unfilteredData;

	private int resource;
	private LayoutInflater inflater;
	private ItemListFilter filter;

	public ItemListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		this.data = data;
		this.resource = resource;
		this.from = from;
		this.to = to;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return data.size();
	}

	public final Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * The id is the position, so after filtering the same id can name a different row.
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled view is bound again in full, so every mapped view gets this row's value.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v;
		if (convertView == null) {
			v = inflater.inflate(resource, parent, false);
		} else {
			v = convertView;
		}
		bindView(position, v);
		return v;
	}

	private void bindView(int position, View view) {
		Map row = (Map) data.get(position);
		if (row == null)
			return;
		// from and to are read by the same index, so from must have at least as many keys as to
		// has ids.
		for (int i = 0; i < to.length; i++) {
			View v = view.findViewById(to[i]);
			// Ids the layout lacks are skipped, so a layout may bind fewer keys than the arrays
			// list.
			if (v == null)
				continue;
			Object value = row.get(from[i]);
			// A null value shows as empty text.
			String text = value == null ? "" : value.toString();
			// A Checkable takes only a Boolean; any other value falls back to text if the view is
			// also a TextView.
			if (v instanceof Checkable) {
				if (value instanceof Boolean) {
					((Checkable) v).setChecked(((Boolean) value).booleanValue());
				} else if (v instanceof TextView) {
					((TextView) v).setText(text);
				}
			} else if (v instanceof TextView) {
				((TextView) v).setText(text);
			} else if (v instanceof ImageView) {
				ImageView image = (ImageView) v;
				// Bitmap and Integer values are used directly; only other values go through their
				// text form.
				if (value instanceof Bitmap) {
					image.setImageBitmap((Bitmap) value);
				} else if (value instanceof Integer) {
					image.setImageResource(((Integer) value).intValue());
				} else if (value != null) {
					// A text value is a resource id when it parses as a number, otherwise a uri.
					try {
						image.setImageResource(Integer.parseInt(text));
					} catch (NumberFormatException e) {
						image.setImageURI(Uri.parse(text));
					}
				}
			}
		}
	}

	/**
	 * The filter is made once and reused, so its snapshot of unfilteredData is kept across
	 * queries.
	 */
	public final Filter getFilter() {
		if (filter == null)
			filter = new ItemListFilter(this, (byte) 0);
		return filter;
	}
}
