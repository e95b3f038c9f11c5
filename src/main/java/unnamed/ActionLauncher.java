/*
 * Turns a server-described ActionItem into an Android intent and starts it. createActionIntent
 * picks the target from dynaId, then type and uiControl, and adds the action's fields as extras
 * for screens inside the app. launchActionWithParams starts that intent for a result. A type 4
 * action instead shows a progress dialog and runs an ActionFetchTask. Its reply comes back through
 * the shared handler as a chooser, a single launch or a message.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.CListGalleryActivity;
import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.CListMapActivity;
import com.calnovel.yzms.client1872795.CShakeActivity;
import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;
import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.ImageViewerActivity;
import com.calnovel.yzms.client1872795.PaylistActivity;
import com.calnovel.yzms.client1872795.PersonDetailPageActivity;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WebActivity;
import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;
import com.calnovel.yzms.client1872795.modulepage.ModulePageActivity;
import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher {
	
	/**
	 * Created on whichever thread first initializes this class and posts to that thread's looper;
	 * ActionFetchTask hands its results back through it.
	 */
	static Handler handler=new Handler();
	
	
	
	//取得action的页面
	public static Intent createActionIntent(Context context, ActionItem action, String extraParam) {
		// Stays null when no branch below matches, and callers then start nothing.
		Intent intent = null;
		// Decides what is added at the end: screens inside the app get the ActionItem extras and
		// the no-history rule, and other targets get only a fixed flag value.
		boolean inApp=false;//是否用tab内发生intant
		// A positive dynaId wins over type, so such an action always opens ModulePageActivity.
		if(action.dynaId > 0)
		{
			//自定义定制模块
			intent = new Intent(context, ModulePageActivity.class);
			intent.putExtra("DynaID", action.dynaId);
			intent.putExtra("ActionParam", action.actionParam);
			inApp=true;
		}
		else if(action.type == 1)
		{
  		  // For type 1, uiControl picks the list layout. Example: 5 gives CListActivity with
  		  // UIControl 5 and BIGICON true. 6 gives CListActivity without UIControl. Any unlisted
  		  // value gives CListActivity with its UIControl.
  		  switch (action.uiControl) {  		   	
		    	case 1:
		    		intent = new Intent(context, CListGridActivity.class);
		    		break;
		    	case 2:
		    		intent = new Intent(context, CListGalleryActivity.class);
		    		break;
		    	case 3:
		    		intent = new Intent(context, CListGridImgTxtActivity.class);
		    		break;
				case 4: 	
		      		intent = new Intent(context, CListFullActivity.class);
					break;
				case 5: 			
		      		intent = new Intent(context, CListActivity.class);
	      			intent.putExtra("UIControl", action.uiControl);					
	      			intent.putExtra("BIGICON", true);
					break;
				case 6:
		      		intent = new Intent(context, CListActivity.class);
	      			break;

		    	case 10:
		    		// The map screen is used only when the showMap string resource equals "1";
		    		// otherwise the action opens the plain list with UIControl 10.
		    		if(context.getString(R.string.showMap).equals("1")){
            	   		intent = new Intent(context, CListMapActivity.class);           	   
        	   			Bundle bundle = new Bundle();		
        	   			bundle.putSerializable("ActionItem",action);		
        	   			intent.putExtras(bundle);		   		
		    		}else{
		    			intent = new Intent(context, CListActivity.class);
		      			intent.putExtra("UIControl", action.uiControl);
		    		}
		    		break;		    	
		    	
		    	// Four uiControl values share CShakeActivity, which gets the whole ActionItem in a
		    	// bundle.
		    	case 11:
		    	case 12:
		    	case 18:
		    	case 19:
		    	{
 		    		//摇一摇
		      		intent = new Intent(context, CShakeActivity.class);		    		
		    		Bundle bundle = new Bundle();		
		    		bundle.putSerializable("ActionItem",action);		
		    		intent.putExtras(bundle);		   		
		    	}
			    break;
		    		
		    	default:
			   intent = new Intent(context, CListActivity.class);
		      	   intent.putExtra("UIControl", action.uiControl);				
		      		break;
      		}
  		  inApp=true;
		}
		else if(action.type == 2)
		{		    
	      	// For type 2, uiControl 0, 2, 3 and 301 pick a detail screen; any other value opens
	      	// ContentShowActivity, as 0 does.
	      	switch (action.uiControl) {
	      		case 2:
	      			intent = new Intent(context, CommodityDetailPageActivity.class);
	    				inApp=true;
	    				break;	    			
	    			case 0:			
	    	      		intent = new Intent(context, ContentShowActivity.class);
	    	      		inApp=true;
	    	  			break;
		      	case 3:
		      		intent = new Intent(context, WeiboDetailPageActivity.class);
		      		inApp=true;
		      		break;
					case 301:
		      		intent = new Intent(context, PersonDetailPageActivity.class);
		      		inApp=true;
		      		break;
		      	default:
		      		intent = new Intent(context, ContentShowActivity.class);
		      		inApp=true;
		      		break;

	  		    }		    
		}
		else if(action.type == 3){
			intent = new Intent(context, ActionActivity.class);	
	  		inApp=true;
  	    }
		else if(action.type == 15) {
			//购物车
      intent = new Intent(context, PaylistActivity.class);
      Bundle bundle = new Bundle();		
      bundle.putSerializable("ActionItem",action);		
      intent.putExtras(bundle);		   		
	      inApp=true;	      
	    }
		else if(action.type == 16){
	      }
        //浏览器
	else if(action.type==10){
            // sourceId must be non-null for this type, since indexOf is called on it.
            intent = new Intent(context, WebActivity.class);
            // A "{0}" in the URL is replaced by the saved username, or by an empty string if none
            // is saved, on a copy: the item keeps its "{0}" for the next open.
            if(action.sourceId.indexOf("{0}")>=0){
              SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
              String username = sp.getString("username", "");
              action = action.copy();
              action.sourceId = action.sourceId.replace("{0}", username);
            }
            inApp=true;
        }
        else if (action.type == 14) {
            // actionParam is expected as "&PackageID=" followed by a package name, and stripping
            // that prefix leaves the name. Example: "&PackageID=a.b.c" gives "a.b.c".
            String packname = action.actionParam.replace("&PackageID=", "");
            Intent tmpintent = new Intent(Intent.ACTION_MAIN, null);   
            tmpintent.addCategory(Intent.CATEGORY_LAUNCHER);  
            String className = "";
            AppUtils.logDebug("CheckNewService", packname);
            PackageManager packageManager = context.getPackageManager();
            // Lists launcher activities and takes the first whose package equals packname, so the
            // target is that app's entry activity.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(tmpintent, 0);
            for (int i = 0; i < resolveInfoList.size(); i++)
            {
                AppUtils.logDebug("CheckNewService", resolveInfoList.get(i).activityInfo.packageName);
                if (resolveInfoList.get(i).activityInfo.packageName.equals(packname))
                {
                    className = resolveInfoList.get(i).activityInfo.name;
                    break;
                }
            }
            // When no launcher activity of that package is found, ContentShowActivity opens inside
            // the app instead.
            if (className.equals("")) { //未安装程序
                intent = new Intent(context, ContentShowActivity.class);
                inApp=true;
            } else {
                // Explicit component of the other app. inApp stays false, so only the fixed flags
                // below are set.
                intent = new Intent();
                ComponentName cn = new ComponentName(packname, className);
                intent.setComponent(cn);
            }
        } 
        else if(action.type==11){
          //查看图片
          intent=new Intent(context,ImageViewerActivity.class);
          inApp=true;
        }
        else if (action.type == 100)
        {
           // 打开拨号界面
        	Uri uri = Uri.parse("tel:"+action.sourceId);
        	intent = new Intent(Intent.ACTION_DIAL, uri);
        }else if(action.type==101||action.type==102){
        	 // sourceId is parsed as a URI and given to whichever app handles ACTION_VIEW for it.
        	 intent = new Intent(Intent.ACTION_VIEW);
        	 intent.setData(Uri.parse(action.sourceId));
        }else if(action.type==103)
        {               	   	
            intent = new Intent(context, CaptureActivity.class);
    		Bundle bundle = new Bundle();		
    		bundle.putSerializable("ActionItem",action);		
    		intent.putExtras(bundle);		   		
    		inApp=true;
	    }
		  	
	    if(intent != null) {
	    	if(inApp){
	    		// The copy with extraParam appended goes into the extras. "ActionParam" keeps the
	    		// unsuffixed value.
	    		ActionItem actionCopy = action.copy();
	    		actionCopy.actionParam = action.actionParam + extraParam;
	        intent.putExtra("ActionItem", actionCopy);
	        intent.putExtra("ZID", action.zid);
	        intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);	   
					
          // Without newTask the target gets FLAG_ACTIVITY_NO_HISTORY and leaves the back stack
          // once the user moves away. setFlags replaces any flags set earlier.
          if(!action.newTask)
	            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                   		      
	    		if( action.showTitle )
	    		{	    		
	    		}
	  		}
	  		else{
	  			// setFlags replaces every flag on this outside intent with this one fixed value.
	  			intent.setFlags(10239); 	    		
	    	}
	    }
	    
		return intent;		
	}
	
	/**
	 * Entry with no extra parameters and no files.
	 */
	public static int launchAction(Activity activity, ActionItem action) {
		return launchActionWithParams(activity, action, "", null);
	}

	/**
	 * Uses plain startActivity, so no result comes back. It does not run the background fetch for
	 * type 4, and createActionIntent has no branch for that type.
	 */
	public static int launchActionFromContext(Context context, ActionItem action) {
		Intent intent = createActionIntent(context, action, "");
		
		if(intent != null) {
			context.startActivity(intent);
		}		
		// Returns 0 whether or not an intent was started.
		return 0;
	}

	public static int launchActionWithParams(Activity activity, ActionItem action, String extraParam, UploadFile[] files) {
		Intent intent = null;
		
		// A type 4 action is resolved by asking the server first instead of opening a screen.
		if(action.type!=4)
			intent = createActionIntent(activity, action, extraParam);
		else
		{
			if(action.type==4){
				// The dialog is dismissed by ActionFetchTask. No cancel listener is set, so
				// cancelling it with back or an outside touch only closes the dialog.
				ProgressDialog pd=new ProgressDialog(activity);
				  pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				  pd.setMessage(activity.getString(R.string.loadingstring1));
				  pd.setCancelable(true);
				  pd.setCanceledOnTouchOutside(true);     
				  pd.show();	  
				  ActionFetchTask task=new ActionFetchTask(files,activity, action, extraParam, pd);

				  task.start();
			}
		  	  
			
		}
  	  
  	//是否发生intent
	    if(intent != null) {
	    	// ActionErrorDialogTask starts AlertDialogActivity with the same request code, 60234.
	    	activity.startActivityForResult(intent, 60234);
	    	return 0;
	    } 
		else 
		{
			// Both branches return 0, so the result never tells whether anything was started.
			return 0;
    	}
	}
	
	public static void showActionChooser(Activity activity, ArrayList<ActionItem> items){
   	 // One extra slot for the trailing cancel entry. Example: 3 items give 4 labels, with cancel
   	 // at index 3.
   	 CharSequence[] strList = new CharSequence[items.size()+1];
   	
     for (int i = 0; i < items.size(); i++) {
       strList[i] = items.get(i).title;     
     }

     strList[strList.length-1] = activity.getString(R.string.cancel);
     
     AlertDialog.Builder builder = new AlertDialog.Builder(activity);
     builder.setTitle(activity.getString(R.string.selectaction));
     // ChoiceClickListener gets the labels, the activity and the items. The cancel entry's index
     // equals items.size(), one past the last item.
     builder.setItems(strList, new ChoiceClickListener(strList, activity, items));
       
     // If create or show throws, the exception is ignored and no chooser appears.
     try {
       AlertDialog errorDialog = builder.create();
       errorDialog.show();
     }
     catch (Exception ex) { }
      
	}
	
	public static void loadActionById(Activity activity, long actionId)
	{
		new LoadActionItemTask(activity).execute(actionId);
	}
	
	public static void submitAction(Activity activity, String message, String filename)
	{
		// The file name is passed first and the message second, the reverse of this method's
		// parameter order.
		new ShareTask(activity).execute(filename, message);		
	}
}
