/*
 * Opens a tapped grid entry by picking one of its actions and launching it, after notifying the
 * activity through onItemAction.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;

final class ImageItemClickListener implements View.OnClickListener {
	private ImageGridAdapter adapter;
	private ListEntry item;
	ImageItemClickListener(ImageGridAdapter imageGridAdapter, ListEntry entry) {
		adapter=imageGridAdapter;
		item=entry;
	}
	@Override
	public final void onClick(View v) {
		// An entry with a null or empty action list ignores the tap.
		if(item.actions!=null&&item.actions.size()>0){
			// Prefer the action flagged as default, else the first one
			ActionItem oAction=(ActionItem) item.actions.get(0);
			for(int j=0;j<item.actions.size();j++){
				if(((ActionItem)item.actions.get(j)).isDefault)
				{
					oAction=(ActionItem) item.actions.get(j);
					break;
				}
				
			}
			if(null!=oAction)
			{
				CListGridActivity.onItemAction(adapter.activity);
				ActionLauncher.launchAction(adapter.activity,oAction);
			}
		}
		else
			return;
	}

}
