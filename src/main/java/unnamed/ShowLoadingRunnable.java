package unnamed;

import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread to show a load failure: the choice dialog plus a one-row list holding the
 * message text.
 */
final class ShowLoadingRunnable implements Runnable {
	private ContentLoader listHolder;
	private ChoiceDialogData result;
	private String text;

	ShowLoadingRunnable(ContentLoader paramListHolder,
			ChoiceDialogData paramChoiceDialogData, String paramString) {
		this.listHolder = paramListHolder;
		this.result = paramChoiceDialogData;
		this.text = paramString;
	}

	public final void run() {
		this.listHolder.activity.showChoiceDialog(this.listHolder.activity, this.result);
		ArrayList localArrayList = new ArrayList();
		HashMap localHashMap = new HashMap();
		localHashMap.put("text", this.text);
		localArrayList.add(localHashMap);
		// The "text" key must match the from-array so the message lands in the loadingtext view.
		ItemListAdapter localItemListAdapter = new ItemListAdapter(this.listHolder.activity, localArrayList, R.layout.listresultitem, new String[] {"text"}, new int[] {R.id.loadingtext});
		this.listHolder.activity.listView.setAdapter(localItemListAdapter);
	}
}
