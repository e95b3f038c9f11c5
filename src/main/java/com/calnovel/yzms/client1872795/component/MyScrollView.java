package com.calnovel.yzms.client1872795.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView of the detail pages.
 */
public class MyScrollView extends ScrollView {
	/**
	 * Both constructors only pass through. The attribute one is used when the view is inflated
	 * from XML.
	 */
	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
