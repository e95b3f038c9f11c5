package com.calnovel.yzms.client1872795.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageDownloader;
import unnamed.DefaultMenuBarAdapter;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The menu bar of a screen: a grid of a home entry and the screen's actions (an options entry,
 * type 101, among them where the screen adds one), hidden until shown. It drops down from under the
 * title bar when shown and slides back up when hidden; close takes it away at once.
 */
public class BaseMenuBar extends LinearLayout {
	/**
	 * Each slide in or out lasts this many milliseconds.
	 */
	private static final int DURATION = 300;

	public GridView listView;
	public BaseAdapter listAdapter;
	private ImageDownloader imageLoader;
	private boolean menuShown = false;
	/**
	 * Both flags change only through the static setters and close(); show() and hide() ignore
	 * calls while animating is set.
	 */
	private boolean animating = false;

	public BaseMenuBar(Context context) {
		super(context);
		init(context);
	}

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		// A background given in XML is kept; the translucent dark fill applies only when none was
		// set.
		if (getBackground() == null) {
			setBackgroundColor(Color.argb(0xE0, 0x20, 0x20, 0x20));
		}
		this.imageLoader = new ImageDownloader(context);
		this.listView = new GridView(context);
		this.listView.setNumColumns(4);
		this.listView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		this.listView.setGravity(Gravity.CENTER);
		this.listView.setVerticalSpacing(4);
		addView(this.listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The bar starts hidden, and show() makes it visible.
		setVisibility(GONE);
	}

	/**
	 * Fills the grid: the home entry (type 100), then the given actions (may be null).
	 */
	public void setlistAdapter(Activity activity, ArrayList actions) {
		ArrayList items = new ArrayList();
		ActionItem home = new ActionItem();
		home.type = 100;
		items.add(home);
		if (actions != null) {
			items.addAll(actions);
		}
		this.listAdapter = new DefaultMenuBarAdapter(this, activity, items);
		this.listView.setAdapter(this.listAdapter);
	}

	public static ImageDownloader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static void setMenuShown(BaseMenuBar bar, boolean shown) {
		bar.menuShown = shown;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public void show() {
		// A call made while the bar is already shown or still sliding does nothing, so repeated
		// taps cannot start overlapping animations.
		if (this.menuShown || this.animating) {
			return;
		}
		// The bar must be visible before the animation starts, or the drop-in is not drawn.
		setVisibility(VISIBLE);
		// Y moves from -1 to 0 of its own height: the bar starts fully above its place and drops
		// into it.
		Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
		in.setDuration(DURATION);
		in.setAnimationListener(new MenuShowAnimationListener(this));
		startAnimation(in);
	}

	public void hide() {
		if (!this.menuShown || this.animating) {
			return;
		}
		// Y moves from 0 to -1 of its own height, so the bar slides up out of its place.
		Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
		out.setDuration(DURATION);
		out.setAnimationListener(new MenuHideAnimationListener(this));
		startAnimation(out);
		// The parent keeps drawing the slide-out animation of a view that is gone.
		setVisibility(GONE);
	}

	public void toggle() {
		if (this.menuShown) {
			hide();
		} else {
			show();
		}
	}

	/**
	 * Takes the menu away at once, without animation.
	 */
	public void close() {
		clearAnimation();
		setVisibility(GONE);
		this.menuShown = false;
		// Both flags are reset, so a slide cut short by clearAnimation() cannot leave show() and
		// hide() blocked.
		this.animating = false;
	}
}
