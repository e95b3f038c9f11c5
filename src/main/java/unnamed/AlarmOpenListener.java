/*
 * Dialog button handler that launches the main activity with the new-content details held in a
 * NewContentInfo, then closes the alert activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.calnovel.yzms.client1872795.AlarmAlert;
import com.calnovel.yzms.client1872795.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {

	private AlarmAlert alert;
	
	private NewContentInfo info;
	
	public AlarmOpenListener(AlarmAlert alert,NewContentInfo info) {
		this.alert = alert;
		this.info = info;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// FLAG_ACTIVITY_NEW_TASK makes the launch start a task of its own. The extra keys are
		// case-sensitive strings, so any reader of this bundle must use the same spellings.
		Intent intent = new Intent(alert, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
        bundle.putInt("SCID", info.scid);
        bundle.putInt("SoftID", info.softId);
        bundle.putLong("NewLastID", info.newLastId);
        bundle.putString("NewContent", info.newContent);        		
        bundle.putInt("ZhuiType", info.zhuiType);
        bundle.putInt("ZhuiID", info.zhuiId);
		intent.putExtras(bundle);        			    
		alert.startActivity(intent);
		// Finishing after startActivity takes the alert off the back stack once main has been
		// launched.
		alert.finish();
	}
}
