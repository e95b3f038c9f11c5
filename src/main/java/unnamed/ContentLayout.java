/*
 * Builds the content page view: it inflates the layout, passes the toolbar views to the
 * ContentShowActivity, wires their listeners, configures the WebView and starts the first load.
 * The constructor writes into the activity's fields, so the activity's buttons, webView and
 * progressDialog can only be used after this layout has been built. Inner mode, read from the
 * launching intent, decides whether the activity's own title bar and side area are set up or the
 * page only gets a swipe listener. The last steps show a progress spinner and run the load task on
 * a background thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.R;

public final class ContentLayout extends RelativeLayout {
   final ContentShowActivity activity;
   /**
    * Two horizontal positions held on the layout for the listeners that receive it, both starting
    * at 0.
    */
   float touchStartX = 0.0F;
   float touchCurrentX = 0.0F;

   public ContentLayout(ContentShowActivity activity, Context context) {
      super(context);
      this.activity = activity;
      // Inflating into this layout is what lets the findViewById calls below locate the toolbar
      // and WebView.
      inflate(context, R.layout.htmlshow, this);
      // InnerMode is false when the intent carries no such extra.
      activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
      ContentShowActivity.setBackButton(activity, (ImageView)this.findViewById(R.id.back));
      ContentShowActivity.setForwardButton(activity, (ImageView)this.findViewById(R.id.forward));
      ContentShowActivity.setMenuButton(activity, (ImageView)this.findViewById(R.id.menu));
      ContentShowActivity.setRefreshButton(activity, (ImageView)this.findViewById(R.id.refresh));
      ContentShowActivity.setGoBackButton(activity, (ImageView)this.findViewById(R.id.goback));
      ContentShowActivity.setShareButton(activity, (ImageView)this.findViewById(R.id.share));
      ContentShowActivity.setToolbar(activity, (LinearLayout)this.findViewById(R.id.toolbar));
      activity.webView = (WebView)this.findViewById(R.id.contentwebview);
      // The drag area is the screen height minus 150 pixels, for example 1280 - 150 = 1130 on a
      // screen 1280 pixels high, so dm must already be filled in.
      ContentShowActivity.setDragAreaHeight(activity, activity.dm.heightPixels - 150);
      // In inner mode the page only gets a swipe listener. Otherwise the activity's title bar and
      // left area are set up and shown, with back, menu-toggle and swipe handling.
      if(activity.innerMode) {
         activity.webView.setOnTouchListener(new ContentShowSwipeListener(this, activity));
      } else {
         // initView has to run first because leftLayout, titlebar, btn_left and btn_menu are used
         // right after it.
         activity.initView();
         activity.leftLayout.setVisibility(View.VISIBLE);
         activity.titlebar.setVisibility(View.VISIBLE);
         activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
         activity.btn_left.setOnClickListener(new ContentBackClickListener(this, activity));
         activity.btn_menu.setOnClickListener(new MenuToggleClickListener(this, activity));
         activity.titlebar.setOnTouchListener(new MenuHideTouchListener(this, activity));
         activity.webView.setOnTouchListener(new SwipeTouchListener(this, activity));
      }

      // These toolbar listeners are attached in both modes. The go-back and menu buttons get both
      // a click listener and a touch listener.
      ContentShowActivity.getBackButton(activity).setOnClickListener(new ContentToolbarBackClickListener(this, activity));
      ContentShowActivity.getRefreshButton(activity).setOnClickListener(new ContentRefreshClickListener(this, activity));
      ContentShowActivity.getShareButton(activity).setOnClickListener(new ContentShareClickListener(this, activity));
      ContentShowActivity.getForwardButton(activity).setOnClickListener(new ContentMoreClickListener(this, activity));
      ContentShowActivity.getGoBackButton(activity).setOnClickListener(new ContentShowBackListener(this, activity));
      ContentShowActivity.getMenuButton(activity).setOnClickListener(new ContentShowToggleListener(this, activity));
      ContentShowActivity.getGoBackButton(activity).setOnTouchListener(new ContentShowBarDragListener(this, activity));
      ContentShowActivity.getMenuButton(activity).setOnTouchListener(new ContentShowLeftBarDragListener(this, activity));
      this.activity.webView.setBackgroundColor(Color.WHITE);
      this.activity.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
      // JavaScript has to be on for the script bridge registered below to be callable from pages.
      this.activity.webView.getSettings().setJavaScriptEnabled(true);
      // The WebView does not keep form data or passwords entered into pages.
      this.activity.webView.getSettings().setSaveFormData(false);
      this.activity.webView.getSettings().setSavePassword(false);
      this.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      this.activity.webView.requestFocus(View.FOCUS_DOWN);
      this.activity.webView.getSettings().setDatabaseEnabled(true);
      this.activity.webView.getSettings().setDomStorageEnabled(true);
      // Page scripts reach ContentJsInterface through a global object named zhuievent.
      this.activity.webView.addJavascriptInterface(new ContentJsInterface(this, activity), "zhuievent");
      this.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient(), activity));
      this.activity.webView.setDownloadListener(new DownloadHandler(this, activity));
      this.activity.webView.setWebViewClient(new PageWebViewClient(this, activity));
      activity.progressDialog = new ProgressDialog(activity);
      activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      activity.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
      // The spinner can be dismissed with back or by touching outside it, while loading goes on.
      activity.progressDialog.setCancelable(true);
      activity.progressDialog.setCanceledOnTouchOutside(true);
      // The spinner is shown before the load thread starts, so that the load task can dismiss it.
      activity.progressDialog.show();
      (new Thread(activity.loadTask)).start();
   }
}
