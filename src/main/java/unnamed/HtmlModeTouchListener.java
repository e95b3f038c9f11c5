/*
 * Touch handler for the HTML view. In full-screen mode, the first touch while the floating button
 * shows swaps it back for the title and bottom bars. Every down or up event also pulls focus onto
 * the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.calnovel.yzms.client1872795.HtmlModeActivity;

public final class HtmlModeTouchListener implements OnTouchListener
{
	private HtmlModeActivity activity;
	
	public HtmlModeTouchListener(HtmlModeActivity activity)
    {
        this.activity=activity;
    }
    public final boolean onTouch(View v,MotionEvent event)
	{
		// The visibility check makes the swap happen once; later touches find the button gone and
		// skip it.
		if(activity.config.fullScreenMode&&HtmlModeActivity.getFloatButton(activity).getVisibility()==View.VISIBLE)
		{
			HtmlModeActivity.getFloatButton(activity).setVisibility(View.GONE);
			HtmlModeActivity.getTitleBar(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getBottomBar(activity).setVisibility(View.VISIBLE);
		}
		switch(event.getAction()) // 处理获取和失去焦点事件
		{
			case MotionEvent.ACTION_DOWN: // 主动获得焦点
			case MotionEvent.ACTION_UP: // 按下后松开获得焦点
				if(!v.hasFocus())
		        {
		        	v.requestFocus();
		        }
		        break;
		}
		// Returning false leaves the event unconsumed, so the view still scrolls and handles taps
		// itself.
		return false;
	}
}
