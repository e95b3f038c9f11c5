package com.calnovel.yzms.client1872795.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;

import unnamed.ImgTxtButtonFocusHandler;
import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchHandler;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button of an icon over a text. The text (tagged "mText") takes the pressed button color while
 * the button is touched or focused. In a layout the icon and text come from android:src and
 * android:text.
 */
public class ImgTxtButton extends LinearLayout {
	/**
	 * Layout attributes written as android:src and android:text are read under this namespace.
	 */
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	private ImageView icon;
	private TextView text;

	public ImgTxtButton(Context context) {
		super(context);
		build(context);
		setOnTouchListener(new ImgTxtButtonTouchHandler(this));
		setOnFocusChangeListener(new ImgTxtButtonFocusHandler(this));
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context);
		// 0 when the attribute is absent or is not a resource reference.
		int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
		if (src != 0) {
			this.icon.setImageResource(src);
		}
		// A text resource wins; otherwise a literal android:text is used as it is.
		int textId = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
		if (textId != 0) {
			this.text.setText(textId);
		} else if (attrs.getAttributeValue(ANDROID_NS, "text") != null) {
			this.text.setText(attrs.getAttributeValue(ANDROID_NS, "text"));
		}
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
	}

	private void build(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Clickable and focusable, so the touch and focus listeners get events and the button can
		// take focus.
		setClickable(true);
		setFocusable(true);
		this.icon = new ImageView(context);
		addView(this.icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		this.text = new TextView(context);
		// The tag lets code outside this class find the text and recolour it.
		this.text.setTag("mText");
		this.text.setGravity(Gravity.CENTER);
		// Starts in the normal button colour; the pressed colour is set while the button is
		// touched or focused.
		this.text.setTextColor(getResources().getColor(R.color.btncolor));
		addView(this.text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
