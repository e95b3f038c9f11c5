package com.calnovel.yzms.client1872795.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;

import unnamed.GridItemFocusListener;
import unnamed.ImageTextItemTouchListener;

/**
 * A grid cell of a square picture with a title and a summary under it. With highlight the cell
 * takes the pressed list color while touched or focused.
 */
public class MyGridImageTextItem extends LinearLayout {
	public ImageView image;
	public TextView title;
	public TextView summary;

	public MyGridImageTextItem(Context context) {
		super(context);
		// WRAP_CONTENT as iconWidth lets the picture take its own size, and these cells get no
		// highlight.
		build(context, ViewGroup.LayoutParams.WRAP_CONTENT, false);
	}

	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context, ViewGroup.LayoutParams.WRAP_CONTENT, false);
	}

	/**
	 * @param iconWidth width and height of the picture in pixels
	 */
	public MyGridImageTextItem(Context context, int iconWidth, boolean highlight) {
		super(context);
		build(context, iconWidth, highlight);
	}

	private void build(Context context, int iconWidth, boolean highlight) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Padding is in raw pixels, not dp.
		setPadding(5, 5, 5, 5);

		this.image = new ImageView(context);
		// The same value is used for width and height, so the picture is square.
		addView(this.image, new LinearLayout.LayoutParams(iconWidth, iconWidth));

		this.title = new TextView(context);
		this.title.setGravity(Gravity.CENTER_HORIZONTAL);
		// The title is held to one line and the summary to two, which bounds the cell height.
		this.title.setSingleLine(true);
		this.title.setTextSize(14F);
		this.title.setTextColor(getResources().getColor(R.color.listtitlecolor));
		addView(this.title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		this.summary = new TextView(context);
		this.summary.setGravity(Gravity.CENTER_HORIZONTAL);
		this.summary.setMaxLines(2);
		this.summary.setTextSize(12F);
		this.summary.setTextColor(getResources().getColor(R.color.listsummarycolor));
		addView(this.summary, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// Highlight makes the cell focusable, so GridItemFocusListener receives its focus changes.
		// listcolor1 is the starting background.
		if (highlight) {
			setBackgroundColor(getResources().getColor(R.color.listcolor1));
			setFocusable(true);
			setOnTouchListener(new ImageTextItemTouchListener(this));
			setOnFocusChangeListener(new GridItemFocusListener(this));
		}
	}
}
