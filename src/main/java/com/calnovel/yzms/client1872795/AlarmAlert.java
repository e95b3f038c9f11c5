/*
 * Shows a pushed new-content notice as a dialog: onCreate copies six intent extras into a
 * NewContentInfo, logs its push fields, and opens an alert. The positive button gets a listener
 * built from this activity and that message, and the negative button gets one built from the
 * activity alone. onResume and onPause open and close an analytics session, choosing the backend
 * from the AnalyticsType string.
 */
package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.NewContentInfo;
import unnamed.AppUtils;

public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		// The launching intent must carry extras, because getExtras returns null when there are
		// none and the first getInt would then throw. A missing key reads as 0, or as null for
		// NewContent.
		Bundle b=this.getIntent().getExtras();
		
		NewContentInfo msg = new NewContentInfo();
		msg.scid = b.getInt("SCID");
		msg.softId = b.getInt("SoftID");
		msg.newLastId = b.getLong("NewLastID");
		msg.newContent = b.getString("NewContent");
		msg.zhuiType = b.getInt("ZhuiType");
		msg.zhuiId = b.getInt("ZhuiID");
		
		// Logs the push type and id just read into msg.
		AppUtils.logDebug("ZhuiDebug", new StringBuilder().append("Alam:PushType:").append(msg.zhuiType).append(":PushID").append(msg.zhuiId).toString());
        
        new AlertDialog.Builder(this)
            .setIcon(R.drawable.icon32x32)
            .setTitle(R.string.message)
            .setMessage(msg.newContent)
            .setPositiveButton(R.string.lookover, new AlarmOpenListener(this, msg))
            .setNegativeButton(R.string.cancel, new AlarmDismissListener(this))
            .show();		
	}
	@Override
    protected void onResume() {
    	super.onResume();
    	// AnalyticsType "1" selects NdAnalytics, "2" selects AppUtils; any other value records
    	// nothing.
    	if(this.getString(R.string.AnalyticsType).equals("1")){
    		NdAnalytics.onStartSession(this);
    	}else if(this.getString(R.string.AnalyticsType).equals("2")){
    		AppUtils.statsOnResume(this);
    	}
    }
	
    @Override
	protected void onPause() {
		super.onPause();
    	if(this.getString(R.string.AnalyticsType).equals("1")){
    		NdAnalytics.onStopSession(this);
    	}else if(this.getString(R.string.AnalyticsType).equals("2")){
    		AppUtils.statsOnPause(this);
    	}
	}
}
