package com.calnovel.yzms.client1872795.modulepage;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.R;

/**
 * Press feedback for a wall row, restoring stripe colours by position.
 */
class ModulePageLayout$WeiboWallAdapter$4 implements View.OnTouchListener {
  final ModulePageLayout$WeiboWallAdapter this$1;
  final int val$position;

  @Override
  public boolean onTouch(View view, MotionEvent motionevent)
  {
    // Action 0 is ACTION_DOWN; action 2, ACTION_MOVE, keeps the pressed colour, other actions
    // restore the row.
    if (motionevent.getAction() == 0){
    	view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
	} else if (motionevent.getAction() != 2) {
      if (this$1.moduleStyle.backgroundStyle != 0)
      	view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
      this$1.this$0.setBGColor(view, this$1.moduleStyle.backgroundStyle);
      // Styles 8 and 9 alternate colours by even and odd position.
      if (this$1.moduleStyle.backgroundStyle > 7)
        if (this$1.moduleStyle.backgroundStyle == 8) {
          if (val$position % 2 == 0) {
            view.setBackgroundColor(this$1.this$0.colorSchema.stripeEvenColor);
            return false;
          } else {
            view.setBackgroundColor(this$1.this$0.colorSchema.stripeOddColor);
            return false;
          }
        } else if (this$1.moduleStyle.backgroundStyle == 9) {
          if (val$position % 2 == 0) {
            view.setBackgroundColor(this$1.this$0.colorSchema.altStripeEvenColor);
            return false;
          } else {
            view.setBackgroundColor(this$1.this$0.colorSchema.altStripeOddColor);
            return false;
          }
        } else {
          return false;
        }
    }
    // Always returns false so the click listener still receives the event.
    return false;
  }

  ModulePageLayout$WeiboWallAdapter$4(ModulePageLayout$WeiboWallAdapter adapter, int i)
  {
    this$1 = adapter;
    val$position = i;
  }
}
