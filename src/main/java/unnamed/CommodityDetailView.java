/*
 * Builds the commodity detail page. It inflates the layout, reads the InnerMode flag and
 * ActionItem from the launching intent, and registers the page's views through the activity's
 * static setters so the updater and listeners can reach them later. In inner mode, the only extra
 * step is a touch listener that dismisses overlays; otherwise the activity's title bar gets back
 * and menu handlers. Finally, it shows a cancelable spinner and starts the activity's load task on
 * a new thread, so the constructor does no loading work itself.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.MyScrollView;

public final class CommodityDetailView extends RelativeLayout {
	final CommodityDetailPageActivity activity;
	
	public CommodityDetailView(CommodityDetailPageActivity detailpageActivity, Context context) {
		super(context);
		this.activity = detailpageActivity;
		// The inflation must come first, because every findViewById below searches this view's
		// inflated children.
		inflate(context, R.layout.detailpage_shop, this);
		
		// The mode and item are stored before the views, because the branch further down reads the
		// mode and the share listener later sends the stored item.
		CommodityDetailPageActivity.setInnerMode(this.activity, this.activity.getIntent().getBooleanExtra("InnerMode", false));
        CommodityDetailPageActivity.setActionItem(this.activity, (ActionItem) this.activity.getIntent().getSerializableExtra("ActionItem"));
        
		// Each lookup is cast to the type its setter expects. A layout id bound to another view
		// type throws ClassCastException here, and a missing id stores null.
		CommodityDetailPageActivity.setScrollView(this.activity, (MyScrollView) findViewById(R.id.detailpageScroll));
		CommodityDetailPageActivity.setGoodsPicture(this.activity, (ImageView) findViewById(R.id.goodsPicture));
		CommodityDetailPageActivity.setGoodsTitleText(this.activity, (TextView) findViewById(R.id.Itemtitle));
		CommodityDetailPageActivity.setPromotionNameText(this.activity, (TextView) findViewById(R.id.PromotionName));
		CommodityDetailPageActivity.setPromotionPriceText(this.activity, (TextView) findViewById(R.id.PromotionPrice));
		CommodityDetailPageActivity.setOriginalPriceText(this.activity, (TextView) findViewById(R.id.OriginalPrice));
		CommodityDetailPageActivity.setExpressFeeText(this.activity, (TextView) findViewById(R.id.ExpressFee));
		CommodityDetailPageActivity.setVolumeText(this.activity, (TextView) findViewById(R.id.Volume));
		CommodityDetailPageActivity.setDeadlineText(this.activity, (TextView) findViewById(R.id.Deadline));
				
		
		CommodityDetailPageActivity.setBuyGoodsLayout(this.activity, (RelativeLayout) findViewById(R.id.buygoods));
		CommodityDetailPageActivity.setBuyGoodsText(this.activity, (TextView) findViewById(R.id.buygoodsText));

		CommodityDetailPageActivity.setRemarkLayout(this.activity, (RelativeLayout) findViewById(R.id.RemarklLayout));
		CommodityDetailPageActivity.setRemarkText(this.activity, (TextView) findViewById(R.id.remarkText));
		CommodityDetailPageActivity.setRemarkUserNameText(this.activity, (TextView) findViewById(R.id.remarkusername));
		CommodityDetailPageActivity.setRemarkUserTimeText(this.activity, (TextView) findViewById(R.id.remarkuserTime));
		
		CommodityDetailPageActivity.setGoodsInfoLayout(this.activity, (RelativeLayout) findViewById(R.id.goodsinfo));
		CommodityDetailPageActivity.setGoodsInfoText(this.activity, (TextView) findViewById(R.id.goodsinfoText));
		
		
		CommodityDetailPageActivity.setOwnerShopLayout(this.activity, (RelativeLayout) findViewById(R.id.OwnerShopLayout));
		CommodityDetailPageActivity.setShopLogo(this.activity, (ImageView) findViewById(R.id.ShopLogo));
		CommodityDetailPageActivity.setShopNameText(this.activity, (TextView) findViewById(R.id.ShopName));
		CommodityDetailPageActivity.setShopScore(this.activity, (ImageView) findViewById(R.id.ShopScore));
		CommodityDetailPageActivity.setGotoShopButton(this.activity, (TextView) findViewById(R.id.GotoShopButtom));
		
		
		CommodityDetailPageActivity.setRelateLayout(this.activity, (RelativeLayout) findViewById(R.id.RelateLayout));
		CommodityDetailPageActivity.setRelateGoodsGrid(this.activity, (GridView) findViewById(R.id.RelateGoodsGrid));
		CommodityDetailPageActivity.setShareButton(this.activity, (ImageView) findViewById(R.id.goodsShare));
			
		
        // Inner mode skips initView and the whole title bar setup.
        if(CommodityDetailPageActivity.isInnerMode(this.activity)) {
            CommodityDetailPageActivity.getScrollView(this.activity).setOnTouchListener(new CommodityInnerTouchListener(this, this.activity));
        } else {
        	// initView runs before the title bar fields below are used.
        	this.activity.initView();
        	// set back icon
        	this.activity.leftLayout.setVisibility(View.VISIBLE);
        	this.activity.titlebar.setVisibility(View.VISIBLE);
        	this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
            this.activity.btn_left.setOnClickListener(new CommodityBackClickListener(this, this.activity));
        	// set menu icon
            this.activity.btn_menu.setOnClickListener(new CommodityMenuClickListener(this, this.activity));
            this.activity.titlebar.setOnTouchListener(new CommodityTitleTouchListener(this, this.activity));
            // Outside inner mode, the scroll view uses a different touch listener than in inner
            // mode.
            CommodityDetailPageActivity.getScrollView(this.activity).setOnTouchListener(new MenuTouchCancelListener(this, this.activity));
        }
        
		// A new dialog is created on each construction and stored on the activity, where other
		// code can reach it through the getter.
		CommodityDetailPageActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
		CommodityDetailPageActivity.getProgressDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置风格为圆形进度条     
		CommodityDetailPageActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(R.string.loadingstring1));    // 设置提示信息    
		CommodityDetailPageActivity.getProgressDialog(this.activity).setCancelable(true);                         // 设置是否可以通过点击Back键取消     
		// The back key and an outside touch both close the spinner.
		CommodityDetailPageActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);     // 设置在点击Dialog外是否取消Dialog进度条     
		// The spinner is shown before the load thread starts, so it is visible while the detail
		// loads.
		CommodityDetailPageActivity.getProgressDialog(this.activity).show();  
		
		// load detail
		new Thread(CommodityDetailPageActivity.getLoadTask(this.activity)).start();
	}
}
