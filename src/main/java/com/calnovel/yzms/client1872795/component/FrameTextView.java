package com.calnovel.yzms.client1872795.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorSchema;
import unnamed.ModuleStyle;

/**
 * The text view of module page labels, links and titles (layout module_text). A module style can
 * give it a background and a frame in the divider colour: nav entries are framed all round, other
 * labels get a divider line along their bottom.
 */
public class FrameTextView extends TextView {
	private final Paint framePaint = new Paint();
	/**
	 * 0 means no frame, so a divider colour whose int value is 0 also draws nothing.
	 */
	private int frameColor = 0;
	private boolean fullFrame = false;

	public FrameTextView(Context context) {
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param kind 1 for a nav entry, 2 for a label
	 */
	public void applyStyle(ModuleStyle style, int kind, ColorSchema schema) {
		schema.applyBackground(this, style.backgroundStyle);
		// dividerStyle 0 gives no frame, 1 the alternate divider colour, any other value the
		// normal one.
		if (style.dividerStyle == 0) {
			this.frameColor = 0;
		} else if (style.dividerStyle == 1) {
			this.frameColor = schema.altDividerColor;
		} else {
			this.frameColor = schema.dividerColor;
		}
		// Only kind 1 gets the full frame; any other kind gets the bottom line.
		this.fullFrame = kind == 1;
		// Redraws so a style change shows at once.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The text is drawn first, so the frame lies on top of it.
		super.onDraw(canvas);
		if (this.frameColor == 0) {
			return;
		}
		this.framePaint.setColor(this.frameColor);
		this.framePaint.setStyle(Paint.Style.STROKE);
		this.framePaint.setStrokeWidth(1);
		// Minus 1 keeps the 1 px stroke inside the view: with a width of 100 the right edge is
		// drawn at x 99.
		int right = getWidth() - 1;
		int bottom = getHeight() - 1;
		if (this.fullFrame) {
			canvas.drawRect(0, 0, right, bottom, this.framePaint);
		} else {
			canvas.drawLine(0, bottom, right, bottom, this.framePaint);
		}
	}
}
