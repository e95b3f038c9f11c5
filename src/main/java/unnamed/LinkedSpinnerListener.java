package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

/**
 * When the secondary spinner changes, this fetches the matching catalog options and refills the
 * primary spinner with them.
 */
public final class LinkedSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
	/**
	 * the activity
	 */
	final ActionActivity activity;
	
	/**
	 * the primary action row
	 */
	private ActionRow primaryView;
	
	/**
	 * the secondary action row
	 */
	private ActionRow secondaryView;
	
	/**
	 * initialize a new instance of the <code>LinkedSpinnerListener.java</code> class
	 * @param activity the activity
	 * @param primaryView the primary action column
	 * @param secondaryView the secondary action column
	 */
	public LinkedSpinnerListener(ActionActivity activity, ActionRow primaryView, ActionRow secondaryView) {
		this.activity = activity;
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		//download json on a worker thread; the spinner is refilled on the UI thread
		new Thread(() -> {
    	int zid;
    	int actionID; 
    	String catalogID;
    	String catalogValue;
    	String sourceID;
    	String token;
    	String api;
    	String urlstr;
    	try{
    		
	    	zid =activity.actionItem.zid;
	    	actionID =activity.actionItem.actionId;
	    	catalogID=this.primaryView.info.catalogId;
	    	// The selected position indexes secondaryView.list, so that list must stay
	    	// in step with the spinner's items.
	    	catalogValue=((FormOption)this.secondaryView.list.get(position)).value;
	    	sourceID=activity.actionItem.sourceId;
	    	token=activity.actionItem.actionParam;
	    	//get the api URL
	    	api=ApiParams.resolveApiUrl(activity,activity.actionItem.apiHost);
	    	// Values are appended as they are, so they must already be URL-safe. token is appended
	    	// raw and must start with "&".
	    	urlstr = api + "/action/Catalog." + ApiParams.format 
		    + "?ActionID=" + actionID + "&ZID=" + zid + "&CataLogID=" + catalogID+ ApiParams.buildQueryString(activity);
		 
			
			if (sourceID != null) {
				urlstr += "&SourceID=" + sourceID;
			}
			
			if (catalogValue != null) {
				urlstr += "&CataValue=" + catalogValue;
			}
			
			if (token != null) {
				urlstr += token;
			}
	
			
			// The cache flag is on when cacheTime is zero or more.
			ActionHandlerResult result = new ActionHandlerResult(HttpJsonClient.loadJsonCached(activity, urlstr, activity.actionItem.timeoutMillis,
					(activity.actionItem.timeoutMillis >= 0), false));
			
			if (!result.status.success) {
				// Toasts are posted through the activity's handler, so they show on that handler's
				// thread.
				activity.handler.post(new ToastMessageTask(this, result.status.message));
				return;
			}

			// Only a Spinner primary view is refilled. Options and labels are rebuilt together so
			// positions match.
			activity.handler.post(() -> {
			if (this.primaryView.view instanceof Spinner) {
				Spinner spinner = (Spinner) this.primaryView.view;
				int cnt = result.options.size();
				this.primaryView.list.clear();
				ArrayList<String> templist = new ArrayList<String>();
	
				for (int i = 0; i < cnt; i++) {
					this.primaryView.list.add(result.options.get(i));
					templist.add(((FormOption) result.options.get(i)).label);
				}
				
				String[] list = templist.toArray(new String[0]);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.simplespinner_item, list);
				adapter.setDropDownViewResource(R.layout.simplespinner_item);
				spinner.setAdapter(adapter);
			}
			});
    	
    	}
    	catch (Exception e) {
    		// Any failure, such as a bad index or fetch error, is shown as a toast of the
    		// exception message.
    		activity.handler.post(new ToastErrorTask(this, e));
		}
		}).start();
    	
    	
		
	}
	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
