/*
 * Narrows the adapter's rows, each a Map, to those with a word starting with the typed prefix.
 * performFiltering runs on the Filter's worker thread and builds a match list from a snapshot of
 * the adapter's rows. publishResults then swaps that list into the adapter and notifies it.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ItemListFilter extends Filter {

	private ItemListFilter(ItemListAdapter adapter){
		super();
		this.adapter = adapter;
	}

	protected final android.widget.Filter.FilterResults performFiltering(CharSequence constraint){
		android.widget.Filter.FilterResults results = new android.widget.Filter.FilterResults();
		// The copy is made only while unfilteredData is null; without it a second filter would
		// search the already narrowed list in adapter.data.
		if (adapter.unfilteredData == null)
			adapter.unfilteredData = new ArrayList(adapter.data);
		// A null or empty constraint restores every snapshot row.
		if (constraint == null || constraint.length() == 0){
			List list = adapter.unfilteredData;
			results.values = list;
			results.count = list.size();
		} else {
			String prefix = constraint.toString().toLowerCase();
			List matches = new ArrayList();
			List rows = adapter.unfilteredData;
			int rowCount = rows.size();
			for (int row = 0; row < rowCount; row++) {
				Map map = (Map)rows.get(row);
				if (map != null) {
					// The loop runs to.length times but reads from[column], so from must be at
					// least as long as to.
					int columnCount = adapter.to.length;
					columns:
					for (int column = 0; column < columnCount; column++) {
						// a row matches when a word of the mapped column starts with the prefix
						String value = (String)map.get(adapter.from[column]);
						// Words are split on single spaces: prefix "ap" matches "Red Apple"
						// through "apple".
						String[] words = value.split(" ");
						int wordCount = words.length;
						int wordIndex = 0;
						do {
							if (wordIndex >= wordCount)
								break;
							if (!words[wordIndex].toLowerCase().startsWith(prefix))
								wordIndex++;
							else {
								// A row is added once, for its first matching column.
								matches.add(map);
								break columns;
							}
						} while (true);
					}
				}
			}
			results.values = matches;
			results.count = matches.size();
		}
		return results;
	}

	protected final void publishResults(CharSequence constraint, android.widget.Filter.FilterResults results){
		adapter.data = (List)results.values;
		// With zero matches the adapter is invalidated rather than just told of a change.
		if (results.count > 0)
			adapter.notifyDataSetChanged();
		else
			adapter.notifyDataSetInvalidated();
	}

	private ItemListAdapter adapter;

	ItemListFilter(ItemListAdapter adapter, byte marker){
		this(adapter);
	}
}
