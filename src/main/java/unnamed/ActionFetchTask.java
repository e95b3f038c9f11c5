/*
 * Background thread that asks the server for the result of a type 4 action and hands the reply
 * back through ActionLauncher.handler. With no files it requests the URL through
 * HttpJsonClient.loadJsonCached. With files it sends the same parameters as a multipart upload.
 * The item count picks the next step: more than one opens a chooser, exactly one is launched, none
 * shows the message. Any exception shows an error dialog instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionFetchTask extends Thread {
    /**
     * Read by the posted tasks to show dialogs and start activities from.
     */
    final Activity    activity;
    final ActionItem    action;
    private String      extraParam;
    private UploadFile[]      files;
    private ProgressDialog  dialog;
    
    ActionFetchTask(UploadFile[] files, Activity activity, ActionItem action, String extraParam,ProgressDialog d) {
    	this.files = files;
    	this.activity = activity;
      this.action = action;
      this.extraParam = extraParam;
      this.dialog=d;
    }
    
    public final void run() {
    	ActionResponse response;
  	  
  	  try {
  		   if(files==null)
  			  response = new ActionResponse(HttpJsonClient.loadJsonCached(activity, ApiParams.resolveApiUrl(activity, action.apiHost) + "/action/Result." + ApiParams.format + "?ActionID=" + action.actionId + "&ZID=" + action.zid + ApiParams.buildQueryString(activity) + (action.sourceId != null ? "&SourceID=" + action.sourceId : "") + action.actionParam + extraParam, action.timeoutMillis, false, true));
  	       else
  	    	   response = new ActionResponse (HttpJsonClient.uploadMultipart(activity, ApiParams.resolveApiUrl(activity, action.apiHost) + "/action/Result." + ApiParams.format, "ActionID=" + action.actionId + "&ZID=" + action.zid + ApiParams.buildQueryString(activity) + (action.sourceId != null ? "&SourceID=" + action.sourceId : "") + action.actionParam + extraParam,files));
  	      
  	      this.dialog.dismiss();
          
  	      if(response.items.size() > 1){//取得多個行为，彈出菜單
         	 // Posting moves dialog and activity work off this worker thread onto the looper
         	 // thread that handler was created on.
         	 ActionLauncher.handler.post(new ActionListResultTask(this, response));
  	      }
  	      else if(response.items.size() == 1){
  	    	  //返回单個行为
  	    	  ActionItem item = (ActionItem) response.items.get(0);
  	    	  ActionLauncher.handler.post(new ActionSingleResultTask(this,item));
  	      }else{
  	    	  //返回錯誤信息
  	    	ActionLauncher.handler.post(new ActionErrorDialogTask(this, response));
  	      }
  	    } catch(Exception e) {
  	    	this.dialog.dismiss();
  	       // Show an error
  	    	ActionLauncher.handler.post(new ErrorDialogRunner(this, e));
  	    }
  	  this.dialog.dismiss();
    }
}
