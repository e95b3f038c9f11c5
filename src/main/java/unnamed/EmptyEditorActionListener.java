package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ActionActivity;

/**
 * Editor listener that never consumes the event, so the TextView's default handling always runs.
 */
public final class EmptyEditorActionListener implements TextView.OnEditorActionListener {
    public EmptyEditorActionListener(ActionActivity activity) {        
    }
    
    public final boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {        
        return false;
    }
}
