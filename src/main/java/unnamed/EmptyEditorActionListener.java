/*
 * Keeps no state and never consumes an editor action. Returning false lets the TextView handle
 * each IME action in its default way.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ActionActivity;

public final class EmptyEditorActionListener implements TextView.OnEditorActionListener {
    public EmptyEditorActionListener(ActionActivity activity) {        
    }
    
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {        
        return false;
    }
}
