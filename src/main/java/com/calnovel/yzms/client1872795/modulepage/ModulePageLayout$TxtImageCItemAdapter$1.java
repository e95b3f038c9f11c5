package com.calnovel.yzms.client1872795.modulepage;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

/**
 * Press feedback for a list row; position is captured so stripe colours can be restored.
 */
class ModulePageLayout$TxtImageCItemAdapter$1 implements View.OnTouchListener {
  final ModulePageLayout$TxtImageCItemAdapter this$1;
  final int val$position;

  @Override
  public boolean onTouch(View view, MotionEvent motionevent)
  {
    // Action 0 is ACTION_DOWN; action 2 is ACTION_MOVE, which leaves the pressed colour in place,
    // so every other action restores the row.
    if (motionevent.getAction() == 0) {
    	view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
	} else if (motionevent.getAction() != 2) {
      if (this$1.moduleStyle.backgroundStyle != 0)
      	view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
      // Reapplies the style background after the unpressed colour, so the style wins when it sets
      // one.
      this$1.layout.setBGColor(view, this$1.moduleStyle.backgroundStyle);
      // Styles 8 and 9 alternate colours by even and odd position, matching what getView painted.
      if (this$1.moduleStyle.backgroundStyle > 7)
        if (this$1.moduleStyle.backgroundStyle == 8) {
          if (val$position % 2 == 0) {
            view.setBackgroundColor(this$1.layout.colorSchema.stripeEvenColor);
            return false;
          } else {
            view.setBackgroundColor(this$1.layout.colorSchema.stripeOddColor);
            return false;
          }
        } else if (this$1.moduleStyle.backgroundStyle == 9) {
          if (val$position % 2 == 0) {
            view.setBackgroundColor(this$1.layout.colorSchema.altStripeEvenColor);
            return false;
          } else {
            view.setBackgroundColor(this$1.layout.colorSchema.altStripeOddColor);
            return false;
          }
        } else {
          return false;
        }
    }
    // Always returns false so the click listener still receives the event.
    return false;
  }

  ModulePageLayout$TxtImageCItemAdapter$1(ModulePageLayout$TxtImageCItemAdapter adapter, int i)
  {
    this$1 = adapter;
    val$position = i;
  }
}
