/*
 * Base for screens with a left slide-out panel. onCreate loads the shared layout, screen metrics,
 * gray icon bitmaps and the preferences helper, and initView, called afterwards, wires touch
 * handling and parks the panel off screen. Touches go to a GestureDetector: onDown records where
 * the panel stood, each scroll step moves both layouts through rollLayout with clamping, and on
 * release the panel is slid back or, when fully open, the activity finishes. The main layout's
 * leftMargin is the shared state, where 0 means closed and the panel width means fully open. While
 * moving is true, dragging and release are ignored.
 */
package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.component.LayoutRelative;
import com.calnovel.yzms.client1872795.view.BaseMenuBar;

import unnamed.DisplayUtil;
import unnamed.HideTipClickListener;
import unnamed.HideTipRunnable;
import unnamed.ImageDownloader;
import unnamed.PrefsEditor;
import unnamed.SlideTask;

public class BaseActivity extends Activity 
						  implements OnGestureListener, OnTouchListener {

	private static final String TAG = "DemoSlideMenu";
	/**
	 * This is the step handed to SlideTask. It is negative when the panel goes back toward closed
	 * and positive when it goes to fully open.
	 */
	private final int SPEED = 30;

	private Handler mHandler = new Handler();
	private GestureDetector mGestureDetector;
	private boolean bIsScrolling = false;
	public boolean moving = false;
	
	/**
	 * Records the panel state at touch-down: 1 means partly open, -1 means a negative margin and 0
	 * means closed. A rightward drag that began at a negative margin is refused.
	 */
	private int iLimited = 0;
	private int mScroll = 0;
	
	private View mClickedView = null; 
	
	public LayoutRelative mainview;//主界面
	public RelativeLayout mainLayout;//中间列表
	public RelativeLayout leftLayout;//菜单列表
	public RelativeLayout titlebar;
	public BaseMenuBar menuBar;
	public TextView titleText;
	public RelativeLayout tiplayout;
	public ImageView btn_left,btn_menu;
	
	/**
	 * This is static, so all instances share one helper, and each onCreate replaces it with one
	 * over the same preferences file.
	 */
	private static PrefsEditor mSPUtil;
	private SharedPreferences settingSharedPreference;
    public Bitmap graybmp,graybmp32;
    public DisplayMetrics dm;
    public ImageDownloader imageDownload;
    public int screenWidth;
	

	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.con_baseview);
		dm = getResources().getDisplayMetrics();
		screenWidth=dm.widthPixels;
		imageDownload = new ImageDownloader(this);
		graybmp = DisplayUtil.toGrayBitmap(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon)));
		graybmp32 = DisplayUtil.toGrayBitmap(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon32x32)));
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);//All
        mainview = (LayoutRelative) findViewById(R.id.mainview);//Center&Left
        mainview.setBasetouch(true);
        // The name matches the file the platform's default shared preferences use for this
        // package, so values are shared with them.
        settingSharedPreference = getBaseContext().getSharedPreferences("com.calnovel.yzms.client1872795"+"_preferences",MODE_PRIVATE);
        mSPUtil=new PrefsEditor(settingSharedPreference);
	}
	
	/**
	 * This must run after onCreate, which sets mainview, mainLayout and mSPUtil.
	 */
	public void initView(){
        leftLayout = (RelativeLayout) findViewById(R.id.leftLayout);
        titlebar = (RelativeLayout) findViewById(R.id.listHeader);
        menuBar = (BaseMenuBar) findViewById(R.id.menubar);
        titleText = (TextView) findViewById(R.id.title);
        btn_left=(ImageView) findViewById(R.id.btn_left);
        btn_menu=(ImageView) findViewById(R.id.btn_menu);
        btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
        leftLayout.setVisibility(View.VISIBLE);
        titlebar.setVisibility(View.VISIBLE);
        
        leftLayout.setOnTouchListener(this);
        mainview.setOnTouchListener(this);
        mGestureDetector = new GestureDetector(this);    
        mGestureDetector.setIsLongpressEnabled(false);
        
        resizeLayout();
		// This runs only while the stored showtip flag is false. The flag is set true at once, so
		// later screens skip the tip, and a HideTipRunnable is posted for 4000 ms later.
		if (!mSPUtil.getBoolean("showtip")) {
			tiplayout = (RelativeLayout) findViewById(R.id.tiplayout);
		     tiplayout.setVisibility(View.VISIBLE);
		     mSPUtil.putBoolean("showtip", true);
		     mHandler.postDelayed(new HideTipRunnable(this), 4000);
		     tiplayout.setOnClickListener(new HideTipClickListener(this));
		 }

	}

	private void resizeLayout() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		l.width = dm.widthPixels;
		mainLayout.setLayoutParams(l);
		
		l = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		// A negative margin equal to the panel's own width parks it just off the left edge. For
		// example, width 240 gives margin -240, so rolling by 240 brings it flush with the edge.
		l.leftMargin = -l.width;
		leftLayout.setLayoutParams(l);
		Log.d(TAG, "left l.margin = " + l.leftMargin);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
			// Back with the panel closed is handled normally. With it open, a SlideTask gets the
			// panel width and -SPEED and the key is consumed, and a negative margin is also
			// consumed, with no slide.
			if (l.leftMargin == 0) 
				return super.onKeyDown(keyCode, event);
			else if (l.leftMargin > 0) {
				SlideTask x = new SlideTask(this);
				l = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
				x.execute(l.width, -SPEED);
			}			
			return true;				
		}
		return super.onKeyDown(keyCode, event);		
	}

	/**
	 * This is public so code outside the class can move the layouts. Both move by the same offx so
	 * they stay joined, and a positive offx pulls the panel out.
	 */
	public final void rollLayout(int offx) {
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		l.leftMargin = l.leftMargin + offx;
		l.rightMargin = l.rightMargin - offx;
		mainLayout.setLayoutParams(l);
		l = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		l.leftMargin += offx;
		leftLayout.setLayoutParams(l);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		bIsScrolling = false;   
		mScroll = 0;
		iLimited = 0;
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		if (l.leftMargin > 0)
			iLimited = 1;
		else if (l.leftMargin < 0)
			iLimited = -1;
		
		return true;
	}
	
	private void onScroll(float distanceX) {
		bIsScrolling = true;
		RelativeLayout.LayoutParams l1 = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		RelativeLayout.LayoutParams l2 = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		
		if (Math.abs(distanceX) > l2.width) 
			return;
		
		// distanceX is positive when the finger moves left, so mScroll is the leftward step since
		// the last event.
		mScroll = (int) distanceX;
		
		// A leftward step is capped at the current margin so the margin cannot pass 0. For
		// example, margin 50 and distanceX 80 give mScroll 50, which lands at 0; at margin 0 the
		// step becomes 0.
		if (mScroll > 0)
		{
			int iOffset = 0;
			if (l1.leftMargin > 0)
				iOffset = l1.leftMargin;
			if (mScroll >= iOffset)
				mScroll = iOffset;
		}
		else if (mScroll < 0)
		{
			// A rightward step is capped at width - margin. For example, width 200, margin 180 and
			// distanceX -40 give mScroll -20, so the margin stops at 200. With a negative margin,
			// iOffset stays 0 and the step is dropped.
			int iOffset = 0;
			if (l1.leftMargin >= 0)
			{				
				if (iLimited < 0)
					return;
				
				iOffset = l2.width - Math.abs(l1.leftMargin);
			}				
			if (mScroll <= -iOffset)
				mScroll = -iOffset;
		}
		
        // Each event moves the layout by its own capped step.
        if (mScroll != 0)
        	rollLayout(-mScroll);      		
	}

	private void onRelease() {
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		// When fully out, SlideTask gets width - margin, normally 0, and +SPEED, and the activity
		// finishes, so a full drag acts as a swipe back. When only partly out, it gets the margin
		// and -SPEED.
		if (l.leftMargin > 0 && !moving) {
			if (Math.abs(l.leftMargin) >= leftLayout.getLayoutParams().width) {
				SlideTask x = new SlideTask(this);
				x.execute(leftLayout.getLayoutParams().width - Math.abs(l.leftMargin), SPEED);
				finish();
			} else {
				SlideTask x = new SlideTask(this);
				x.execute(Math.abs(l.leftMargin), -SPEED);
			}
		}
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {		
		mClickedView = view;

		// Release runs only if this gesture produced scroll steps; the event still goes on to the
		// detector.
		if (MotionEvent.ACTION_UP == event.getAction() && bIsScrolling && !moving) 
			onRelease();

		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {	
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (!moving)
			onScroll(distanceX);
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (mClickedView == mainLayout) {
			Log.d(TAG, "[onSingleTapUp] mainLayout clicked!");
		}		
		return true;
	}

	/**
	 * The answer of a page this screen opened (request code 60234): 1 closes this screen, 2
	 * refreshes it, 6 changes the page (this screen closes with 2 for the one before), 7 returns
	 * to the home screen and 8 restarts the client.
	 */
	protected void onPageResult(int resultCode) {
		switch (resultCode) {
		case 1: // 关闭当前页
			finish();
			break;
		case 2: // 刷新
			refreshPage();
			break;
		case 6: // 换页
			setResult(2);
			finish();
			break;
		case 7: // 回到首页
		{
			Intent intent = new Intent(this, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
			break;
		case 8: // 重新启动客户端
		{
			Intent intent = new Intent(this, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("RELOAD", true);
			startActivity(intent);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Loads the screen's content again, for onPageResult; screens that can refresh override it.
	 */
	protected void refreshPage() {
	}
}
