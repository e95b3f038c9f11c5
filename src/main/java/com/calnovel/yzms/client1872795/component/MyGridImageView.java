package com.calnovel.yzms.client1872795.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture cell of the grids; with pressEffect the picture darkens while it is pressed.
 */
public class MyGridImageView extends ImageView {
	private boolean pressEffect;

	public MyGridImageView(Context context) {
		super(context);
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridImageView(Context context, boolean pressEffect) {
		super(context);
		this.pressEffect = pressEffect;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (this.pressEffect && isPressed()) {
			// SRC_ATOP tints only the drawn pixels of the picture with a translucent black.
			// Transparent areas stay transparent.
			setColorFilter(Color.argb(0x44, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		} else {
			// Runs on every state change, so any colour filter set on this view elsewhere is
			// removed too.
			clearColorFilter();
		}
	}
}
