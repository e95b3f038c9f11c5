/*
 * Dialog button handler that finishes the AlarmAlert activity it was given, whichever button was
 * pressed, because the which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {

    private AlarmAlert alert;
    
    public AlarmDismissListener(AlarmAlert alert) {
        this.alert = alert;
    }
    
    public final void onClick(DialogInterface dialog, int which) {
       alert.finish();
    }
}
