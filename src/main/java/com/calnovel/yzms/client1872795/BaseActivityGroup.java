/*
 * Runs the same left-panel drag as BaseActivity for an ActivityGroup host, doing all layout setup
 * in onCreate and showing a sub-tab strip. Here moving means the current gesture has scrolled:
 * onDown clears it, onScroll sets it, and an ACTION_UP in onTouch then decides whether the panel
 * returns or, when it is fully open, the group finishes. mainView, menuBar and titleText are
 * static, so they point at the views of the most recently created instance. roll is the static
 * entry for moving the layouts from outside.
 */
package com.calnovel.yzms.client1872795;

import android.app.ActivityGroup;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.component.LayoutRelative;
import com.calnovel.yzms.client1872795.view.BaseMenuBar;

import unnamed.GroupSlideTask;
import unnamed.GroupHideTipClickListener;
import unnamed.GroupHideTipRunnable;
import unnamed.PrefsEditor;
import unnamed.AppUtils;

public class BaseActivityGroup extends ActivityGroup
						  implements OnGestureListener, OnTouchListener {


	private GestureDetector gestureDetector;
	/**
	 * This is set by every scroll step and cleared on each touch-down, and unlike BaseActivity
	 * nothing here freezes dragging while a slide runs.
	 */
	private boolean moving = false;
	
	/**
	 * Records the panel state at touch-down: 1 means partly open, -1 means a negative margin and 0
	 * means closed.
	 */
	private int scrollState = 0;
	private int scroll = 0;
	
	private View clickedView = null; 
	
	private SharedPreferences preferences;
	/**
	 * This is static and overwritten by each onCreate, so with two instances alive both see the
	 * later one's views.
	 */
	public static LayoutRelative mainView;//主界面
	private RelativeLayout mainLayout;//中间列表
	private RelativeLayout leftLayout;//菜单列表
	
	public RelativeLayout titleBar;
	public RelativeLayout tipLayout;
	public static BaseMenuBar menuBar;
	public static TextView titleText;
	public ImageView btnLeft,btnMenu;
	
	public HorizontalScrollView subTabScroll;
	public LinearLayout subTabView;
	
	private static PrefsEditor spUtil;
	
	private Handler handler = new Handler();

	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.con_baseview);
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);//All
        leftLayout = (RelativeLayout) findViewById(R.id.leftLayout);
        mainView = (LayoutRelative) findViewById(R.id.mainview);//Center&Left
        titleBar = (RelativeLayout) findViewById(R.id.listHeader);
        menuBar = (BaseMenuBar) findViewById(R.id.menubar);
        titleText = (TextView) findViewById(R.id.title);
        btnLeft=(ImageView) findViewById(R.id.btn_left);
        btnMenu=(ImageView) findViewById(R.id.btn_menu);
        btnLeft.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
        subTabScroll = (HorizontalScrollView) findViewById(R.id.subtabscrollview);
        subTabScroll.setSmoothScrollingEnabled(true);
        subTabView = (LinearLayout) findViewById(R.id.subtabview);
        mainView.setBasetouch(true);
        preferences = getBaseContext().getSharedPreferences("com.calnovel.yzms.client1872795"+"_preferences",MODE_PRIVATE);
        spUtil=new PrefsEditor(preferences);
        leftLayout.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        subTabScroll.setVisibility(View.VISIBLE);
        
        mainView.setOnTouchListener(this);
        leftLayout.setOnTouchListener(this);
        gestureDetector = new GestureDetector(this);    
        gestureDetector.setIsLongpressEnabled(false);
        
        DisplayMetrics dm = getResources().getDisplayMetrics();

        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
        l.width = dm.widthPixels;
        mainLayout.setLayoutParams(l);

        l = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
        // This parks the panel just off the left edge; for example, width 240 gives margin -240.
        l.leftMargin = -l.width;
        leftLayout.setLayoutParams(l);
        Log.d("DemoSlideMenu", "left l.margin = " + l.leftMargin);
        // The tip is shown only while the stored showtip flag is false. The flag is stored true at
        // once, and a GroupHideTipRunnable is posted for 4000 ms later.
        if (!spUtil.getBoolean("showtip")) {
        	tipLayout = (RelativeLayout) findViewById(R.id.tiplayout);
        	tipLayout.setVisibility(View.VISIBLE);
            spUtil.putBoolean("showtip", true);
            handler.postDelayed(new GroupHideTipRunnable(this), 4000);
            tipLayout.setOnClickListener(new GroupHideTipClickListener(this));
        }


	}


	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back with the panel closed is handled normally. With it open, a slide task gets the
		// panel width and -30, and any nonzero margin consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
			if (l.leftMargin == 0) {
				return super.onKeyDown(keyCode, event);
			} else if (l.leftMargin > 0) {
				GroupSlideTask x = new GroupSlideTask(this);
				l = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
				x.execute(l.width, -30);
			}
			return true;
				
		}
		return super.onKeyDown(keyCode, event);		
	}


	// Lets the slide task move the layout
	public static void roll(BaseActivityGroup group, int offx) {
		group.rollLayout(offx);
	}


	/**
	 * Moves the main layout and the panel together by offx, and a positive offx pulls the panel
	 * out.
	 */
	private void rollLayout(int offx) {
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		l.leftMargin = l.leftMargin + offx;
		l.rightMargin = l.rightMargin - offx;
		mainLayout.setLayoutParams(l);
		l = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		l.leftMargin = l.leftMargin + offx;
		leftLayout.setLayoutParams(l);
	}


	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		clickedView = view;

		// When the margin reaches the panel width, a task gets the leftover width - margin and +30
		// and the group finishes. When the panel is partly open, the task gets the margin and -30.
		// At margin 0 or below, nothing happens.
		if (MotionEvent.ACTION_UP == event.getAction() && moving) {
			AppUtils.printDebugLog("onRelease");
			RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
			if (l.leftMargin > 0) {
				if (Math.abs(l.leftMargin) >= leftLayout.getLayoutParams().width) {
					GroupSlideTask x = new GroupSlideTask(this);
					x.execute(leftLayout.getLayoutParams().width - Math.abs(l.leftMargin), 30);
					finish();
				} else {
					GroupSlideTask x = new GroupSlideTask(this);
					x.execute(Math.abs(l.leftMargin), -30);
				}
			}
		}

		return gestureDetector.onTouchEvent(event);
	}


	@Override
	public boolean onDown(MotionEvent e) {
		moving = false;   
		scroll = 0;
		scrollState = 0;
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		if (l.leftMargin > 0) {
			scrollState = 1;
		} else if (l.leftMargin < 0) {
			scrollState = -1;
		}
		return true;
	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}


	@Override
	public void onLongPress(MotionEvent e) {
	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		moving = true;
		RelativeLayout.LayoutParams l1 = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		RelativeLayout.LayoutParams l2 = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		
		// A step wider than the panel is dropped.
		if (Math.abs(distanceX) > l2.width) {
			return false;
		}
		
		// Positive distanceX means a leftward finger move; scroll is the step since the last event.
		scroll = (int) distanceX;
		
		// A leftward step is capped at the current margin so the margin cannot pass 0; for
		// example, margin 50 and distanceX 80 move by 50.
		if (scroll > 0) {
			int iOffset = 0;
			if (l1.leftMargin > 0) {
				iOffset = l1.leftMargin;
			}
			if (scroll >= iOffset) {
				scroll = iOffset;
			}
				
		} else if (scroll < 0) {
			// A rightward step is capped at width - margin; for example, width 200, margin 180 and
			// distanceX -40 move by 20. A drag that began at a negative margin is refused, and
			// while the margin is negative the cap is 0.
			int iOffset = 0;
			if (l1.leftMargin >= 0) {				
				if (scrollState < 0) {
					return false;
				} else {
					iOffset = l2.width - Math.abs(l1.leftMargin);
				}
			}				
			if (scroll <= -iOffset) {
				scroll = -iOffset;
			}
		}
		
		// Each event moves the layout by its own capped step.
		if (scroll != 0) {
        	rollLayout(-scroll);      
		}
		return false;
	}


	@Override
	public void onShowPress(MotionEvent e) {
	}


	@Override
	public boolean onSingleTapUp(MotionEvent e) {
			if (clickedView == mainLayout) {
				Log.d("DemoSlideMenu", "[onSingleTapUp] mainLayout clicked!");
			}		
		return true;
	}
}
