/*
 * Switches a row's rounded background between pressed and released states, choosing the shape from
 * the row's place in the adapter's list.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

final class RoundBackgroundTouchListener implements View.OnTouchListener {
  RoundBackgroundTouchListener(OptionAdapter _owner, int _position) {
    owner = _owner;
    position = _position;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // On press, the first row gets the top shape, the last row the bottom shape and other rows the
    // center shape, while a single row gets the fully round one; with 3 items, position 1 gets the
    // center shape.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (position == 0) {
        if (position == (owner.items.size() - 1)) {
          v.setBackgroundResource(R.drawable.roundlistview_item_round_down);
        } else {
          v.setBackgroundResource(R.drawable.roundlistview_item_top_down);
        }
      } else if (position == (owner.items.size() - 1)) {
        v.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
      } else {
        v.setBackgroundResource(R.drawable.roundlistview_item_center_down);
      }
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    } else {
      // Release, and any action other than move, restores the matching up-state shape; move keeps
      // the pressed look.
      if (position == 0) {
        if (position == (owner.items.size() - 1)) {
          v.setBackgroundResource(R.drawable.roundlistview_item_round_up);
        } else {
          v.setBackgroundResource(R.drawable.roundlistview_item_top_up);
        }
      } else if (position == (owner.items.size() - 1)) {
        v.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
      } else {
        v.setBackgroundResource(R.drawable.roundlistview_item_center_up);
      }
    }
    // Returning false leaves the event unconsumed, so the view's click handling still runs.
    return false;
  }

  private OptionAdapter owner;
  private int position;
}
