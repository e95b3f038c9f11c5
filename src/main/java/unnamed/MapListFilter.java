package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Filters the adapter's rows of maps by a word prefix, case-insensitively.
 */
final class MapListFilter extends Filter {

	private MapListFilter(ItemListAdapter itemlistadapter){
		super();
		adapter = itemlistadapter;
	}

	protected final android.widget.Filter.FilterResults performFiltering(CharSequence charsequence){
		android.widget.Filter.FilterResults filterresults = new android.widget.Filter.FilterResults();
		// The first filter call snapshots the full data so that later filters always start from
		// the unfiltered rows.
		if (adapter.unfilteredData == null)
			adapter.unfilteredData = new ArrayList(adapter.data);
		// An empty or null query restores every row.
		if (charsequence == null || charsequence.length() == 0){
			List list = adapter.unfilteredData;
			filterresults.values = list;
			filterresults.count = list.size();
		} else {
			String prefix = charsequence.toString().toLowerCase();
			List arraylist = new ArrayList();
			List list1 = adapter.unfilteredData;
			int i = list1.size();
			for (int j = 0; j < i; j++) {
				Map map = (Map)list1.get(j);
				if (map != null) {
					int columnCount = adapter.to.length;
					columns:
					for (int column = 0; column < columnCount; column++) {
						// a row matches when a word of the mapped column starts with the prefix
						String value = (String)map.get(adapter.from[column]);
						// Assumes every from column holds a non-null String; a missing value
						// throws here.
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
								arraylist.add(map);
								break columns;
							}
						} while (true);
					}
				}
			}
			filterresults.values = arraylist;
			filterresults.count = arraylist.size();
		}
		return filterresults;
	}

	protected final void publishResults(CharSequence charsequence, android.widget.Filter.FilterResults filterresults){
		// Zero results invalidate the list; otherwise the list view is told to refresh.
		adapter.data = (List)filterresults.values;
		if (filterresults.count > 0)
			adapter.notifyDataSetChanged();
		else
			adapter.notifyDataSetInvalidated();
	}

	private ItemListAdapter adapter;

	MapListFilter(ItemListAdapter itemlistadapter, byte byte0){
		this(itemlistadapter);
	}
}
