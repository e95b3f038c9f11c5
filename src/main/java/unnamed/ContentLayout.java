package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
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
   float touchStartX = 0.0F;
   float touchStartY = 0.0F;

   public ContentLayout(ContentShowActivity activity, Context context) {
      super(context);
      this.activity = activity;
      inflate(context, R.layout.htmlshow, this);
      activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
      ContentShowActivity.setBackButton(activity, (ImageView)this.findViewById(R.id.back));
      ContentShowActivity.setForwardButton(activity, (ImageView)this.findViewById(R.id.forward));
      ContentShowActivity.setMenuButton(activity, (ImageView)this.findViewById(R.id.menu));
      ContentShowActivity.setRefreshButton(activity, (ImageView)this.findViewById(R.id.refresh));
      ContentShowActivity.setGoBackButton(activity, (ImageView)this.findViewById(R.id.goback));
      ContentShowActivity.setShareButton(activity, (ImageView)this.findViewById(R.id.share));
      ContentShowActivity.setToolbar(activity, (LinearLayout)this.findViewById(R.id.toolbar));
      activity.webView = (WebView)this.findViewById(R.id.contentwebview);
      ContentShowActivity.setViewHeight(activity, activity.dm.heightPixels - 150);
      if(activity.innerMode) {
         activity.webView.setOnTouchListener(new ContentShowSwipeListener(this, activity));
      } else {
         activity.initView();
         activity.leftLayout.setVisibility(0);
         activity.titlebar.setVisibility(0);
         activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
         activity.btn_left.setOnClickListener(new FinishClickListener3(this, activity));
         activity.btn_menu.setOnClickListener(new MenuToggleClickListener(this, activity));
         activity.titlebar.setOnTouchListener(new MenuHideTouchListener(this, activity));
         activity.webView.setOnTouchListener(new SwipeTouchListener(this, activity));
      }

      ContentShowActivity.getBackButton(activity).setOnClickListener(new BackClickListener7(this, activity));
      ContentShowActivity.getRefreshButton(activity).setOnClickListener(new RefreshClickListener4(this, activity));
      ContentShowActivity.getShareButton(activity).setOnClickListener(new ContentShareClickListener(this, activity));
      ContentShowActivity.getForwardButton(activity).setOnClickListener(new MoreClickListener2(this, activity));
      ContentShowActivity.getBarView(activity).setOnClickListener(new ContentShowBackListener(this, activity));
      ContentShowActivity.getLeftBarView(activity).setOnClickListener(new ContentShowToggleListener(this, activity));
      ContentShowActivity.getBarView(activity).setOnTouchListener(new ContentShowBarDragListener(this, activity));
      ContentShowActivity.getLeftBarView(activity).setOnTouchListener(new ContentShowLeftBarDragListener(this, activity));
      this.activity.webView.setBackgroundColor(-1);
      this.activity.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
      this.activity.webView.getSettings().setJavaScriptEnabled(true);
      this.activity.webView.getSettings().setSaveFormData(false);
      this.activity.webView.getSettings().setSavePassword(false);
      this.activity.webView.setScrollBarStyle(0);
      this.activity.webView.requestFocus(130);
      this.activity.webView.getSettings().setDatabaseEnabled(true);
      this.activity.webView.getSettings().setDomStorageEnabled(true);
      this.activity.webView.addJavascriptInterface(new ContentShowHolder(this, activity), "zhuievent");
      this.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient(), activity));
      this.activity.webView.setDownloadListener(new DownloadHandler(this, activity));
      this.activity.webView.setWebViewClient(new PageWebViewClient(this, activity));
      activity.progressDialog = new ProgressDialog(activity);
      activity.progressDialog.setProgressStyle(0);
      activity.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
      activity.progressDialog.setCancelable(true);
      activity.progressDialog.setCanceledOnTouchOutside(true);
      activity.progressDialog.show();
      (new Thread(activity.loadTask)).start();
   }
}
