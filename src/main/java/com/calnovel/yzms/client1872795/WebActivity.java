/*
 * Hosts a web page inside the app: onCreate reads the launching intent's extras, copies SourceID
 * into sourceId and replaces mainview's children with a WebPageView built on this activity. Page
 * and helper classes reach the private toolbar buttons, drag state and file-chooser callback
 * through the static get/set pairs. Analytics sessions start in onResume and stop in onPause, with
 * the library chosen by the AnalyticsType string resource. onActivityResult handles results from
 * child pages and from the file chooser. The back key walks WebView history before the activity
 * itself handles it.
 */
package com.calnovel.yzms.client1872795;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;

import unnamed.AppUtils;
import unnamed.WebPageView;

public class WebActivity extends BaseActivity{
	private String sourceIdValue="";//来源UID
	/**
	 * Public copy of sourceIdValue, filled in onCreate from the SourceID extra and empty until
	 * then.
	 */
	public String sourceId="";//来源UID
	public String currentUrl="";//当前URL
	private ImageView menuButton; // 导航条（菜单按钮）
	private ImageView backButton; // 导航条（后退按钮）
	private ImageView forwardButton; // 导航条（前进按钮）
	private ImageView refreshButton; // 导航条（刷新按钮）
	private ImageView homeButton; // 导航条（首页按钮）
	private ImageView closeButton; // 导航条（关闭按钮）
	private LinearLayout toolbar; // 工具条
	/**
	 * Must be non-null before a refresh result or any key press arrives, since onActivityResult
	 * and onKeyDown call it without a check.
	 */
	public WebView webView; // WebView组件
	private int lastY;
	/**
	 * Created with the activity, so it is bound to the looper of the thread that constructs it;
	 * runnables posted here run on that thread.
	 */
	public Handler handler = new Handler();
	private int dragAreaHeight;
	
	public Stack backStack=new Stack();
	public Stack forwardStack=new Stack();
	
	/**
	 * Stored by setFilePathCallback and used at most once: the file-chooser branch of
	 * onActivityResult delivers a value and then clears it.
	 */
	private ValueCallback filePathCallback; // 用户在文件选择器选择的文件路径
	
	private boolean toggled;
	public boolean loaded;
	/**
	 * True while a floating button is being dragged (set on press, cleared on release).
	 */
	private boolean dragging;
	/**
	 * The InnerMode extra: the page sits inside ContentActivityGroup and uses its menu and title.
	 */
	public boolean innerMode;
	
	public WebActivity() {
		new StringBuilder();
		toggled = false;
		loaded = false;
	}
	
	// 供页面视图等外部类读写本Activity状态的静态访问方法
	public static int setDragAreaHeight(WebActivity activity, int height) {
		// Each setter in this group returns the value it stored, so a caller can assign and use it
		// in one expression.
		activity.dragAreaHeight = height;
		return height;
	}
	
	public static boolean isDragging(WebActivity activity) {
		return activity.dragging;
	}
	
	public static boolean setDragging(WebActivity activity, boolean dragging) {
		activity.dragging = dragging;
		return dragging;
	}
	
	public static ValueCallback setFilePathCallback(WebActivity activity, ValueCallback callback) {
		activity.filePathCallback = callback;
		return callback;
	}
	
	public static ImageView getHomeButton(WebActivity activity) {
		return activity.homeButton;
	}
	
	public static ImageView setMenuButton(WebActivity activity, ImageView button) {
		activity.menuButton = button;
		return button;
	}
	
	public static LinearLayout setToolbar(WebActivity activity, LinearLayout layout) {
		activity.toolbar = layout;
		return layout;
	}
	
	public static boolean setToggled(WebActivity activity, boolean toggled) {
		activity.toggled = toggled;
		return toggled;
	}
	
	public static int setLastY(WebActivity activity, int lastY) {
		activity.lastY = lastY;
		return lastY;
	}
	
	public static ImageView setBackButton(WebActivity activity, ImageView button) {
		activity.backButton = button;
		return button;
	}
	
	public static LinearLayout getToolbar(WebActivity activity) {
		return activity.toolbar;
	}
	
	public static ImageView getCloseButton(WebActivity activity) {
		return activity.closeButton;
	}
	
	public static ImageView setCloseButton(WebActivity activity, ImageView button) {
		activity.closeButton = button;
		return button;
	}
	
	public static ImageView getRefreshButton(WebActivity activity) {
		return activity.refreshButton;
	}
	
	public static ImageView setForwardButton(WebActivity activity, ImageView button) {
		activity.forwardButton = button;
		return button;
	}
	
	public static ImageView getBackButton(WebActivity activity) {
		return activity.backButton;
	}
	
	public static ImageView setRefreshButton(WebActivity activity, ImageView button) {
		activity.refreshButton = button;
		return button;
	}
	
	public static ImageView getMenuButton(WebActivity activity) {
		return activity.menuButton;
	}
	
	public static ImageView setHomeButton(WebActivity activity, ImageView button) {
		activity.homeButton = button;
		return button;
	}
	
	public static ImageView getForwardButton(WebActivity activity) {
		return activity.forwardButton;
	}
	
	public static int getLastY(WebActivity activity) {
		return activity.lastY;
	}
	
	public static boolean isToggled(WebActivity activity) {
		return activity.toggled;
	}
	
	public static int getDragAreaHeight(WebActivity activity) {
		return activity.dragAreaHeight;
	}
	
	public static ValueCallback getFilePathCallback(WebActivity activity) {
		return activity.filePathCallback;
	}
	
	//=================================================================
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only type "2" needs a create-time call; type "1" starts its session in onResume.
		if(getString(R.string.AnalyticsType).equals("2")){
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		// getExtras() is null when the intent carries no extras, and this line would then throw;
		// getInt gives 0 for a missing key and getString gives null.
		int ZID=getIntent().getExtras().getInt("ZID");
    	int ActionID=getIntent().getExtras().getInt("ActionID");
		sourceIdValue=getIntent().getExtras().getString("SourceID");
    	String jsonActionParam=getIntent().getExtras().getString("ActionParam");
		sourceId=sourceIdValue;
		// Old children are removed first so that the web page view is the only content of
		// mainview.
		mainview.removeAllViews();
		
		mainview.addView(new WebPageView(this,this));

	}
    
	protected void onPause()
	{	super.onPause();
		// "1" selects NdAnalytics and "2" AppUtils; any other value records nothing.
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStopSession(this);
		}else if(getString(R.string.AnalyticsType).equals("2")){
			AppUtils.statsOnPause(this);
		}
	}
    @Override
	public void onConfigurationChanged(Configuration newConfig) {  
	    super.onConfigurationChanged(newConfig);
	    if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {   
		       
		    }else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		       
		    }
	}
	protected void onResume()
	{super.onResume();
	// Any exception from the analytics calls is caught and dropped, so resuming goes on.
	try{
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStartSession(this);
		}else if(getString(R.string.AnalyticsType).equals("2")){
			AppUtils.statsOnResume(this);
		}
	}catch(Exception e){
	}
	}
	
	
	// webView.reload()方法重新加载WebView定向的内容
	// 通过该方法可能会重新POST若干与UI互动后才会出现的内容。
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request 60234 carries a result code chosen by the child page; request 1 returns from the
		// system file chooser.
		switch (requestCode) {
		case 60234: // WebView
		{
			switch (resultCode) {
			case 1: // 关闭WebActivity，返回首页
			{
				this.finish(); // 关闭自身，WebView页非首页
			}
				break;
			
			case 7: // 关闭多个Activity，直到第一个Activity
			{
				Intent intent = new Intent(WebActivity.this, main.class);
				// With CLEAR_TOP, activities above an existing main in the task are finished;
				// SINGLE_TOP then lets that main instance take the intent in onNewIntent rather
				// than being recreated.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 尝试找到回退栈中首个Activity
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // 尝试找到回退栈中首个main
				WebActivity.this.startActivity(intent);
			}
				break;
    		case 6: // 换页
    		{
    			// Passes result 2 to the parent; WeiboDetailPageActivity, for example, treats 2
    			// under request 60234 as a refresh.
    			setResult(2);
    			finish();
    		}
    			break;
			case 2: // 刷新
			{
				webView.reload();
			}
				break;
			
			case 8: // 通知用户重新启动客户端
			{
				Intent intent = new Intent(WebActivity.this, main.class);
				// Without SINGLE_TOP, a standard-launch main found in the task is finished and
				// started again, so it receives RELOAD in its new intent.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 尝试找到回退栈中首个Activity
				intent.putExtra("RELOAD", true);
				WebActivity.this.startActivity(intent);
			}
				break;
			
			default: {
			}
				break;
			}
		}
			break;
		
			case 1: // 点击WebView中input的file，调系统的浏览文件
			{
				if (filePathCallback != null) {
					// A Uri is passed only when the chooser returned RESULT_OK with data; a cancel
					// delivers null so the page's pending file request is still answered.
					Uri file = (data != null && resultCode == RESULT_OK) ? data.getData()
							: null;
					filePathCallback.onReceiveValue(file);
					// Cleared so that a later result cannot answer the same request twice.
					filePathCallback = null;
				}
			}
			break;
			
			default: {
			
			}
			break;
		}
	}
	
	// 后退键优先在WebView内后退
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bRet = false;
		// When the WebView has history, back goes to the previous page and super is not called, so
		// the activity stays open; otherwise super handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
		{
			webView.goBack();
			bRet = false;
		} else {
			bRet = super.onKeyDown(keyCode, event);
		}

		return bRet;
	}
}
