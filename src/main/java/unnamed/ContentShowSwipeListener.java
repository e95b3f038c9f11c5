/*
 * Watches touches on the content view. Every event hides the group's shared menu bar and the
 * toolbar and shows both side panes. Down records the start X and requests focus. Move chooses
 * whether the two main views accept touches. Up requests focus again. It always returns false, so
 * the view still handles each event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentShowSwipeListener implements View.OnTouchListener
{
	private ContentLayout controller;

	ContentShowSwipeListener(ContentLayout controller, ContentShowActivity a)
	{
		this.controller = controller;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{
		ContentActivityGroup.menuBar.hide();
		
		controller.activity.toolbarView.setVisibility(View.GONE);
		controller.activity.leftPane.setVisibility(View.VISIBLE);
		controller.activity.rightPane.setVisibility(View.VISIBLE);
		
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			controller.touchStartX = event.getX();
			if(!v.hasFocus())
			{
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			controller.touchCurrentX = event.getX();
			// Touches are turned off when the view is scrolled horizontally or the finger has not
			// moved right (start X minus current X is at least 0). Only a rightward move from an
			// unscrolled position turns them back on.
			if((v.getScrollX() != 0)||((controller.touchStartX - controller.touchCurrentX) >= 0))
			{
				ContentActivityGroup.mainView.setTouchable(false);
				controller.activity.mainview.setTouchable(false);
			}
			else
			{
				ContentActivityGroup.mainView.setTouchable(true);
				controller.activity.mainview.setTouchable(true);
			}
			break;
		case MotionEvent.ACTION_UP:
			/* 指头弹起 */
			if(!v.hasFocus())
			{
				v.requestFocus();
			}
			break;
		}

		return false;
	}
}
