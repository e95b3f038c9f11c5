/*
 * Shows one dynamic content page, chosen by a numeric id passed in the launching intent. The page
 * is fetched as JSON on a background thread and drawn either as HTML in a WebView or as native
 * modules inside a scroll view. onCreate reads the id and extra query text, then builds
 * MainLayout, which wires the views, touch handlers and title bar, configures the WebView through
 * WebViewInit, shows a spinner and starts the loadContent runnable. loadContent posts its view
 * work to a main-thread handler, and the shared isLoading flag stops a second load from starting
 * while one is running. onActivityResult hands file-chooser results back to the page and turns
 * result codes from a launched child into reload, close or return-home actions.
 */
package com.calnovel.yzms.client1872795.modulepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.calnovel.yzms.client1872795.BaseActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;
import com.nd.analytics.NdAnalytics;

import unnamed.ApiParams;
import unnamed.AppUtils;
import unnamed.BackgroundImageTask;
import unnamed.DelegatingChromeClient;
import unnamed.HttpJsonClient;
import unnamed.UrlHandleResult;
import unnamed.ModulePage;
import unnamed.PageLoadTask;
import unnamed.UrlActionType;

public class ModulePageActivity extends BaseActivity {
	/**
	 * Request code for the file picker opened by the page's upload fields; onActivityResult
	 * matches it to pass the chosen Uri back.
	 */
	private final static int FILECHOOSER_RESULTCODE = 1;

	
	ModulePageLayout modulePageLayout;
	WebView webView;
	ScrollView scrollView;
	
	/**
	 * Both handlers are created while the activity is constructed on the main thread, so runnables
	 * posted to them from the load thread run there and may touch views.
	 */
	Handler loadHandler = new Handler();
	Handler mHandler = new Handler();
	
	/**
	 * Page id and extra query text from the intent extras. ActionParam is appended verbatim right
	 * after the PageSize value, so it needs its own leading '&', as in "&Tag=x".
	 */
	int DynaID;
	String ActionParam;
	ProgressDialog progressDialog;
	/**
	 * Set at the start of a load and cleared when native modules are added, when the WebView
	 * finishes a page, or when the load fails; loadContent and ReloadAll do nothing while it is
	 * set.
	 */
	boolean isLoading = false;
	ModulePage modulePage;
	
	/**
	 * When true the page sits inside ContentActivityGroup and uses its shared menu bar instead of
	 * this activity's title bar and menu.
	 */
	boolean InnerMode = false;
	
	/**
	 * Pending upload callback from the WebView; it is held until onActivityResult delivers a Uri
	 * or null, then cleared.
	 */
	ValueCallback mUploadMessage;
	
	
	/**
	 * Runs on a worker thread: it builds the request URL, fetches the page and hands rendering to
	 * mHandler. Example: DynaID 15 with no ActionParam requests
	 * .../content/DynaPage.<format>?DynaID=15&PageSize=20 followed by the common query string from
	 * buildQueryString.
	 */
	Runnable loadContent = new Runnable(){
	    @Override
	    public void run() {
	    	try {
	    		if(!isLoading){
	    			isLoading = true;
	            	int dynaid = DynaID;
	            	String actionparam = ActionParam;
	            	// Any failure while fetching or building the page throws into the catch below,
	            	// which offers a retry dialog.
	            	modulePage = new ModulePage(HttpJsonClient.loadJsonCached(ModulePageActivity.this, ApiParams.resolveApiUrl(ModulePageActivity.this, "") + "/content/DynaPage." + ApiParams.format + "?" + 
	            			"DynaID=" + dynaid + "&PageSize=" + 20 + (actionparam == null ? "" : actionparam) + ApiParams.buildQueryString(ModulePageActivity.this), 0,false,true));
	            	if(modulePage!=null){
	            		mHandler.post(new Runnable() {
	            			public void run() {
            					
	            				// A non-empty html field means the WebView renders the page;
	            				// isLoading then stays set until onPageFinished clears it.
	            				if(!modulePage.html.equals("")){
	            					scrollView.setVisibility(View.GONE);
	            					webView.setVisibility(View.VISIBLE);
	            					// Using the API root as base URL lets relative links and
	            					// resources in the HTML resolve against the server.
	            					webView.loadDataWithBaseURL(ApiParams.resolveApiUrl(ModulePageActivity.this, ""), modulePage.html, "text/html", "utf-8", "");
	            				}else{
	            					webView.setVisibility(View.GONE);
	            					scrollView.setVisibility(View.VISIBLE);
	            					// A colour of 0 is treated as unset, and the scroll view keeps
	            					// its default background.
	            					if(modulePage.backgroundColor!=0){
	            						scrollView.setBackgroundColor(modulePage.backgroundColor);
	            					}
	            					if(modulePage.backgroundImageUrl!=null&&!modulePage.backgroundImageUrl.equals("")){
	            						new BackgroundImageTask(ModulePageActivity.this,
	 	            			    			   scrollView,
	 	            			    			   modulePage.backgroundImageUrl).execute();
	            					}
	            					// Builds native module views from the page model; ReloadAll
	            					// empties modulePageLayout first so a reload does not stack a
	            					// second copy.
	            					modulePageLayout.addModules(modulePage);
	            					
	            					isLoading = false;
	            					
	            					// Refreshes the menu bar that is on screen: the activity's own
	            					// one, or the group's shared one in inner mode.
	            					if(!InnerMode){
	            						menuBar.setlistAdapter(ModulePageActivity.this, null);
	            					}else{
	            						ContentActivityGroup.menuBar.setlistAdapter(ModulePageActivity.this, null);
	            					}
	            				}
	            			} 
	            		});
	            	}
	            		
	            	// The spinner closes as soon as the fetch returns; the posted rendering may
	            	// still be pending on the main thread.
	            	progressDialog.dismiss();
	    		}
	    	} catch (final Exception e) {
	    		e.printStackTrace();
	    		// Clearing the flag lets a retry start a fresh load. The dialog is posted so it is
	    		// built on the main thread.
	    		isLoading = false;
	    		progressDialog.dismiss();
	    		loadHandler.post(new Runnable() {
	    			@Override
	    			public void run() {
	    				new AlertDialog.Builder(ModulePageActivity.this).setIcon(
	    					R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
	    					e.getMessage()).setPositiveButton(R.string.retry,
	    					new DialogInterface.OnClickListener() {
	    					@Override
	    					public void onClick(DialogInterface di, int i) {
	    						// Retry shows the spinner again and runs this same runnable on a
	    						// new thread; the other button finishes the activity.
	    						progressDialog.show();
	    						new Thread(loadContent).start();
	    					}
	    				}).setNegativeButton(R.string.closeapp,
	    					new DialogInterface.OnClickListener() {
	    					@Override
	    					public void onClick(DialogInterface di, int i) {
	    						finish();
	    					}}).show();
	    			}});
	    	}
	    }
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		
		// Analytics type "2" also gets a create hook here; onResume and onPause handle both types
		// "1" and "2".
		if(getString(R.string.AnalyticsType).equals("2")){
			AppUtils.statsOnCreate(this);
		}
		
		MyApplication.instance.addActivity(this);
		// Without extras, DynaID stays 0 and ActionParam stays null, and the request is still sent
		// with DynaID=0.
		if(getIntent().getExtras()!=null){
			DynaID = getIntent().getExtras().getInt("DynaID");
			ActionParam = getIntent().getExtras().getString("ActionParam");
		}
		// Replaces whatever mainview held with this page's layout; constructing MainLayout also
		// starts the first load.
		mainview.removeAllViews();
		mainview.addView(new MainLayout(this,this));
	}  
	
	/**
	 * Static nested class that takes the activity explicitly and fills its view fields during
	 * construction, so those fields stay null until onCreate reaches this constructor.
	 */
	static class MainLayout extends RelativeLayout {
        public MainLayout(final ModulePageActivity activity,Context context) {
            super(context);
            inflate(context, R.layout.modulepage, this);
            
            // Read before the listeners are chosen, because inner and standalone modes wire the
            // views differently.
            activity.InnerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
            
            activity.scrollView = (ScrollView) findViewById(R.id.moduleBaseView);
            activity.modulePageLayout = (ModulePageLayout) findViewById(R.id.modulepageView);
            activity.webView = (WebView) findViewById(R.id.contentwebview);
            if(activity.InnerMode){
            	// Each touch hides the shared menu bar and returns false, so the WebView still
            	// gets the event for scrolling and links.
            	activity.webView.setOnTouchListener(new OnTouchListener(){
            		@Override
            		public boolean onTouch(View v, MotionEvent arg1) {
            			ContentActivityGroup.menuBar.hide();
        				return false;
            		}
            	});
            	activity.modulePageLayout.setOnTouchListener(new OnTouchListener(){
            		@Override
            		public boolean onTouch(View v, MotionEvent event) {
            			ContentActivityGroup.menuBar.hide();
            			// Down and up fall through to the same focus request, so a tap gives the
            			// module layout focus; other actions only hide the menu.
            			switch (event.getAction()) {
            			case MotionEvent.ACTION_DOWN:
           				case MotionEvent.ACTION_UP:
           					
           					if (!v.hasFocus()) {
           	                    v.requestFocus();
           	                }
            				break;
						}
        				return false;
            			}
            	});
            }else{
		        // Standalone mode shows its own title bar: the back button finishes this page, the
		        // menu button toggles the activity's menu bar, and touches on the title bar or
		        // content hide that menu.
		        activity.initView();
		        activity.leftLayout.setVisibility(View.VISIBLE);
		        activity.titlebar.setVisibility(View.VISIBLE);
		        
		        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		        activity.btn_left.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						activity.finish();
					}
		        });
		        activity.btn_menu.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						activity.menuBar.toggle();
					}
				});
		        activity.titlebar.setOnTouchListener(new OnTouchListener(){
					public boolean onTouch(View v, MotionEvent arg1) {
						activity.menuBar.hide();
						return false;
					}
		    	});
		        activity.webView.setOnTouchListener(new OnTouchListener(){
					public boolean onTouch(View v, MotionEvent arg1) {
						activity.menuBar.hide();
						return false;
					}
		    	});
		        activity.modulePageLayout.setOnTouchListener(new OnTouchListener(){
					
	            	@Override
	            	public boolean onTouch(View v, MotionEvent event) {
	            		activity.menuBar.hide();
	            		switch (event.getAction()) {
	            			case MotionEvent.ACTION_DOWN:
	           				case MotionEvent.ACTION_UP:
	           					
	           					if (!v.hasFocus()) {
	           	                    v.requestFocus();
	           	                }
	            				break;
	        			}
	        			return false;
	            	}
	        	});
            }
            
            // The WebView is configured before the load thread starts, so HTML posted later
            // renders with these settings and clients.
            activity.WebViewInit(activity.webView);
            
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activity.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setCanceledOnTouchOutside(true);
			// The spinner can be dismissed by back or an outside touch; that only hides it and
			// does not stop the running load.
			activity.progressDialog.show(); 
            new Thread(activity.loadContent).start();
            
            
        }
    }
	
	/**
	 * Applies settings plus upload, alert, download and navigation handling to the given WebView;
	 * MainLayout calls it once.
	 */
	final void WebViewInit(WebView webView){
		
		webView.setBackgroundColor(getResources().getColor(R.color.contentbg));
		
		webView.getSettings().setCacheMode (WebSettings.LOAD_CACHE_ELSE_NETWORK);
		
		 webView.getSettings().setJavaScriptEnabled(true);
		 webView.getSettings().setSaveFormData(false);
		 webView.getSettings().setSavePassword(false);
		 webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		 webView.getSettings().setCacheMode (WebSettings.LOAD_CACHE_ELSE_NETWORK);
		 
		 webView.setInitialScale(100);
		 webView.getSettings().setSupportZoom( false );
		 webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		 webView.getSettings().setSupportMultipleWindows(false);
		 webView.getSettings().setUseWideViewPort(false);
		 webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		 // Network images stay blocked until onPageFinished turns them back on.
		 webView.getSettings().setBlockNetworkImage(true);
		 webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		 
		 webView.requestFocusFromTouch();
		 webView.requestFocus(View.FOCUS_DOWN);
		//enable database
		 webView.getSettings().setDatabaseEnabled(true);
		 webView.getSettings().setDomStorageEnabled(true);
		 
		 // The two- and three-argument choosers always replace mUploadMessage and ask for images.
		 // The one-argument form asks for any file type and does nothing while an earlier callback
		 // is still pending.
		 webView.setWebChromeClient(new DelegatingChromeClient(new WebChromeClient()){
	        public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture){
	        	mUploadMessage = uploadMsg;
	        	Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
	        	i.addCategory(Intent.CATEGORY_OPENABLE); 
	        	i.setType("image/*");
	        	ModulePageActivity.this.startActivityForResult(Intent.createChooser(i, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), FILECHOOSER_RESULTCODE);
	        }
	        public void openFileChooser(ValueCallback uploadMsg, String acceptType){
	        	mUploadMessage = uploadMsg;
	        	Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
	        	i.addCategory(Intent.CATEGORY_OPENABLE); 
	        	i.setType("image/*");
	        	ModulePageActivity.this.startActivityForResult(Intent.createChooser(i, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), FILECHOOSER_RESULTCODE);
	        }
	        public void openFileChooser(ValueCallback uploadMsg) {
		        if (mUploadMessage == null) {
		            mUploadMessage = uploadMsg;
		            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		            i.addCategory(Intent.CATEGORY_OPENABLE);
		            i.setType("*/*");
		            ModulePageActivity.this.startActivityForResult(
		            Intent.createChooser(i, "\u9009\u62e9\u6587\u4ef6"), FILECHOOSER_RESULTCODE);
		        }
		    }
	        
	        // Shows the page's alert in a dialog that cannot be cancelled; the script waits until
	        // the close button confirms the result, and returning true tells the WebView the alert
	        // was handled.
	        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {  
		         AlertDialog.Builder b = new AlertDialog.Builder(ModulePageActivity.this)  
		                 .setTitle(R.string.prompt)  
		                 .setMessage(message)  
		                 .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {  
		                     public void onClick(DialogInterface dialog, int which) {  
		                         result.confirm();
		                     }  
		                 });  
		          
		         b.setCancelable(false);
		         b.create();
		         b.show();
		         return true;  
		     }  
		});
		 webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
				// Downloads are not saved here; once the user confirms, the URL goes to an
				// ACTION_VIEW intent for another app to handle, and cancel does nothing.
				new AlertDialog.Builder(ModulePageActivity.this).setIcon(
						R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
						R.string.warnstring3).setPositiveButton(R.string.ensure,
						new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface di, int i) {
							Intent intent = new Intent(Intent.ACTION_VIEW);  
							Uri contentUrl = Uri.parse(url);
							intent.setData(contentUrl);  
							startActivity(intent);  
						}
					}).setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface di, int i) {
						}}).show();
			}
		   });
		 webView.setWebViewClient(new WebViewClient() {
			 	@Override
			    public void onPageStarted(WebView webview, String url, Bitmap favicon) {
			 		AppUtils.logDebug("ZhuiDebug", "onPageStarted:" + url);
			 	}
			 	
			 	@Override
		        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {  
		            // Any certificate error cancels the load instead of proceeding.
		            handler.cancel();  
		        }
			 	
				@Override
				public void onPageFinished(WebView webview, String url) {
					AppUtils.logDebug("ZhuiDebug", "onPageFinished");
					super.onPageFinished(webview, url);
					
					// Lifts the image block set in WebViewInit once the page is done.
					webview.getSettings().setBlockNetworkImage(false);
					webview.getSettings().setLoadsImagesAutomatically(true);
					 
					webview.setVisibility(View.VISIBLE);
					// Ends the loading state that loadContent began for HTML pages.
					isLoading = false;
					
					CookieSyncManager.getInstance().sync();
					
					// Each finished URL, including the one loaded by loadDataWithBaseURL, starts a
					// PageLoadTask with the activity, the URL and 0.
					new PageLoadTask(ModulePageActivity.this,url,0).execute();
				}
				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning true stops the WebView from loading the URL itself. mailto:, geo:
					// and tel: go to the system. Other URLs go through AppUtils.handleUrl, and the
					// WebView loads the URL only when that succeeds. For an action group the title
					// holds the item id, so a title of "42" leads to handleUrl with
					// "actionitems:42".
					boolean ret=true;
					if(url.startsWith("mailto:")||url.startsWith("geo:")||url.startsWith("tel:")){
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
						startActivity(intent);
					}else{
						UrlHandleResult itemInfo = AppUtils.handleUrl(ModulePageActivity.this, url);
				        if(itemInfo.succeeded){
				        	super.shouldOverrideUrlLoading(view, url);
				        	ret=false;
				        }else if(itemInfo.category == UrlActionType.ACTIONGROUP){
				        	
				        	int itemid = Integer.parseInt(itemInfo.title);
				        	AppUtils.handleUrl(ModulePageActivity.this, "actionitems:"+itemid);
				        	
				        }
					}
					return ret;
				}
			}); 
		 
	}
	
	@Override 
	protected void onPause() {  
	   super.onPause();  
	   // Type "1" stops its analytics session on pause and starts it again on resume, type "2"
	   // forwards to AppUtils, and other values do nothing.
	   if(getString(R.string.AnalyticsType).equals("1")){
			//pause the session  
			NdAnalytics.onStopSession(this); 
	   }else if(getString(R.string.AnalyticsType).equals("2")){
		   AppUtils.statsOnPause(this);
	   }
	}  
	@Override
	protected void onResume() { 
	   super.onResume();  
	   if(getString(R.string.AnalyticsType).equals("1")){
			//start the session  
			NdAnalytics.onStartSession(this);
	   }else if(getString(R.string.AnalyticsType).equals("2")){
		   AppUtils.statsOnResume(this);
	   }
	}  
	/**
	 * Starts a fresh load unless one is running: a new spinner replaces the field, existing module
	 * views are removed so addModules does not duplicate them, then loadContent runs on a new
	 * thread.
	 */
	private void ReloadAll(){
		if(!isLoading){
			 progressDialog = new ProgressDialog(this);
	         progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	 		progressDialog.setMessage(getString(R.string.loadingstring1));
	 		progressDialog.setCancelable(true);
	 		progressDialog.setCanceledOnTouchOutside(true);
	 		progressDialog.show(); 
	 		
	 		modulePageLayout.removeAllViews();
	 		 
	 		new Thread(loadContent).start();
		}
 	}
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {  
        super.onActivityResult(requestCode, resultCode, intent);  
        switch(requestCode){  
        case FILECHOOSER_RESULTCODE:  
            // A cancelled pick or a missing intent still calls onReceiveValue with null, so the
            // page's upload request completes. Clearing the field afterwards lets the one-argument
            // chooser open again.
            if (null == mUploadMessage)  
                break;  
            Uri result = intent == null || resultCode != RESULT_OK ? null  
                    : intent.getData();  
            mUploadMessage.onReceiveValue(result);  
            mUploadMessage = null;  
            break;  
        case 60234:
        	// Result code 2 reloads the page and 1 closes it. Code 7 returns to main and clears
        	// the activities above it. Code 8 does the same with a RELOAD extra but without
        	// SINGLE_TOP. Code 6 closes this page and passes result 2 upward. Any other code is
        	// ignored.
        	switch(resultCode){
        	
        		case 2:
        			ReloadAll();
        			break;
        		case 1:
        			finish();
        			break;
        		case 7:
        			Intent openhome = new Intent(this,main.class);
        			openhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        			openhome.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        			this.startActivity(openhome);
        			break;
        		case 8:
        			Intent openhome2 = new Intent(this,main.class);
        			openhome2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        			openhome2.putExtra("RELOAD", true);
        			this.startActivity(openhome2);
        			break;
        		case 6:
        			// 2 is the same result code this activity treats as a reload request.
        			this.setResult(2);
        			finish();
        			break;
        	}
        	
        	break;
        }  
          
    }
	
}
