/*
 * Stateless editor-action listener. Returning false means every IME action falls through to the
 * text view's default behaviour.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ActionActivity;

public final class NullEditorActionListener implements TextView.OnEditorActionListener {
    public NullEditorActionListener(ActionActivity activity) {        
    }
    
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }
}
