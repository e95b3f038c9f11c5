/*
 * Runs on the UI thread after a failed list load. It shows the choice dialog for the result and
 * replaces the list with a single row showing the given text.
 */
package unnamed;

import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowLoadingRunnable implements Runnable {
	private ContentLoader loader;
	private ChoiceDialogData result;
	private String text;

	ShowLoadingRunnable(ContentLoader loader,
			ChoiceDialogData result, String text) {
		this.loader = loader;
		this.result = result;
		this.text = text;
	}

	public final void run() {
		this.loader.activity.showChoiceDialog(this.loader.activity, this.result);
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", this.text);
		rows.add(row);
		// The "text" key binds to the loadingtext view in each listresultitem row.
		ItemListAdapter adapter = new ItemListAdapter(this.loader.activity, rows, R.layout.listresultitem, new String[] {"text"}, new int[] {R.id.loadingtext});
		this.loader.activity.listView.setAdapter(adapter);
	}
}
