/*
 * Runs after a load returns a failed status: it opens the activity's choice dialog for that
 * status. It then replaces the list with a single row holding the status message.
 */
package unnamed;

import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowLoadingTextRunnable implements Runnable {
	private String text;
	private ChoiceDialogData result;
	private PageLoadRunnable loader;

	ShowLoadingTextRunnable(PageLoadRunnable loader, ChoiceDialogData result, String text) {
		this.loader = loader;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		loader.activity.showChoiceDialog(loader.activity, result);
		ArrayList<HashMap<String, String>> menu = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("text", text);
		menu.add(item);
		// The map key "text" is bound to the loadingtext view of the listresultitem layout, giving
		// one row with the message.
		ItemListAdapter adapter = new ItemListAdapter(loader.activity, menu, R.layout.listresultitem, new String[] { "text" },
				new int[] { R.id.loadingtext });
		loader.activity.listView.setAdapter(adapter);
	}
}
