/*
 * Editor-action listener with no state. Returning false from onEditorAction leaves every IME
 * action to the TextView's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ActionActivity;

public final class DummyEditorActionListener implements TextView.OnEditorActionListener {
    public DummyEditorActionListener(ActionActivity activity) {        
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {        
        return false;
    }
}
