/*
 * Root view of the action screen, where its setup starts. The constructor inflates R.layout.action
 * and reads "InnerMode" from the intent to decide whether the screen runs inside a group. In a
 * group only the content area gets a touch handler. Standalone, it also sets up the title bar,
 * back and menu buttons. It then shows a progress dialog, clears loadFinished and starts
 * ActionActivity's loader on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.R;

public final class ActionLayout extends RelativeLayout {
   /**
    * Read by the listeners to reach the activity's views and menu bar.
    */
   final ActionActivity activity;
   
   public ActionLayout(ActionActivity activity, Context context) {
     super(context);
     
     this.activity = activity;

     inflate(context, R.layout.action, this);
    
     // Must run before isInGroup is checked below; a missing extra counts as not in a group.
     ActionActivity.setInGroup(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
     
     activity.contentLayout = (LinearLayout) this.findViewById(R.id.actionll);
    
	if(ActionActivity.isInGroup(activity) ){
		  activity.contentLayout.setOnTouchListener(new ActionGroupTouchListener(this, activity));
	}else{		
	    // Runs before the title bar views are touched below; in group mode it is skipped and those
	    // views are left alone.
	    activity.initView();
	    
		// 標題
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
									
						
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));	
		activity.btn_left.setOnClickListener(new ActionBackClickListener(this, activity));
		
		activity.btn_menu.setOnClickListener(new ActionMenuClickListener(this, activity));
		
		activity.titlebar.setOnTouchListener(new ActionTitleTouchListener(this, activity));	
		
		activity.contentLayout.setOnTouchListener(new ActionBodyTouchListener(this, activity));
	}
	
     activity.progressDialog = new ProgressDialog(context);
           
     activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
     activity.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
     activity.progressDialog.setCancelable(true);
     activity.progressDialog.setCanceledOnTouchOutside(true);     
     activity.progressDialog.show();
     // Cleared before the loader thread starts, so the flag reads false from the start of the
     // load.
     activity.loadFinished = false;

     // The loader Runnable comes from ActionActivity. It runs on its own thread while the dialog
     // is showing.
     Thread t = new Thread(ActionActivity.getLoader(activity));
     t.start();
     
     
   }


}
