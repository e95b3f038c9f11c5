package com.calnovel.yzms.client1872795.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutRelativeGestureListener;

/**
 * The layout that holds a screen's content and menu. When base touch is on and sliding is allowed,
 * it takes a rightward drag away from its children, so the touch listener set on it (the one that
 * slides the menu) gets the drag even over lists and web pages.
 */
public class LayoutRelative extends RelativeLayout {
	/**
	 * Set by setBasetouch: whether this layout watches drags at all.
	 */
	public boolean enabled = false;
	/**
	 * Set by setTouchable: whether a drag may slide the layout now (children such as a gallery
	 * or a scrolled web page turn it off while they need the drag themselves).
	 */
	public boolean slidable = true;
	/**
	 * Set true elsewhere through setTouchDown; cleared here at the end of every gesture, whether
	 * or not this layout intercepted it.
	 */
	private boolean touchDown = false;
	private OnTouchListener slideListener;
	private GestureDetector gestureDetector;

	public LayoutRelative(Context context) {
		super(context);
		init(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.gestureDetector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
	}

	public void setBasetouch(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTouchable(boolean slidable) {
		this.slidable = slidable;
	}

	/**
	 * The listener set here is the one that slides the layout.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		// Kept as well as passed on, because the framework gives no getter for a view's touch
		// listener; getSlideListener hands it to other code.
		super.setOnTouchListener(listener);
		this.slideListener = listener;
	}

	public static OnTouchListener getSlideListener(LayoutRelative layout) {
		return layout.slideListener;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		if (this.enabled && this.slidable) {
			// The detector sees events only while both flags are on. If either is turned off
			// mid-gesture, the detector misses the rest of that gesture.
			intercept = this.gestureDetector.onTouchEvent(ev);
		}
		// Masking drops the pointer index bits, so ACTION_UP and ACTION_CANCEL compare equal
		// however many fingers are down.
		int action = ev.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			this.touchDown = false;
		}
		// Once this returns true, the rest of the gesture goes to this layout's own touch handling
		// and the slide listener instead of the child. Otherwise the default rule decides, so
		// children keep ordinary touches.
		return intercept || super.onInterceptTouchEvent(ev);
	}
}
