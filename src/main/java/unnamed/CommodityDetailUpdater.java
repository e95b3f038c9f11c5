/*
 * Fills the commodity detail page's views from a loaded CommodityDetail. It first copies the
 * detail's actions and picture URLs into the page, then handles each section in turn: picture,
 * title, prices, fee, volume, deadline, buy button, remark, goods info, shop, related goods and
 * share. Each section's views are shown, hidden or restyled depending on which fields are empty.
 * The click listeners created here keep a reference to this updater and read the actions back from
 * the page when clicked, so those stores must happen before any listener can fire.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;
import com.calnovel.yzms.client1872795.R;

/**
 * Because it changes views, this runnable must run on the Android UI thread.
 */
public final class CommodityDetailUpdater implements Runnable {
	/**
	 * This is the detail page whose static accessors hold the views and actions this runnable
	 * fills.
	 */
	final CommodityDetailPageActivity activity;
    /**
     * When the detail is null, run does nothing.
     */
    final CommodityDetail detail;
	/**
	 * Used as the context for image downloads and action launches; it need not be the detail page
	 * itself.
	 */
	final Activity hostActivity;
	
	public CommodityDetailUpdater(CommodityDetailPageActivity detailpageActivity, CommodityDetail commodityDetail, Activity hostActivity) {
		this.activity = detailpageActivity;
		this.detail = commodityDetail;
		this.hostActivity = hostActivity;
	}
	
	@Override
	public final void run() {
        if (this.detail != null) {
        	// These five stores happen before the goods null check, and the listeners later read
        	// the actions from the page rather than from the detail.
        	CommodityDetailPageActivity.setBuyAction(this.activity, this.detail.goods.buyAction);
        	CommodityDetailPageActivity.setRemarkAction(this.activity, this.detail.remark.action);
        	CommodityDetailPageActivity.setPictureUrls(this.activity, this.detail.goods.pictureUrls);
        	CommodityDetailPageActivity.setGoodsInfoAction(this.activity, this.detail.goodsInfo.action);
        	CommodityDetailPageActivity.setShopAction(this.activity, this.detail.shop.action);
        	
            // load goodList
            this.activity.goodsList = this.detail.relatedGoods;
            
            // Every section below requires goods. The goodsList assignment above is not covered by
            // this check and always happens.
            if (this.detail.goods != null) {
                // set ImageURL
                if (!CommodityDetailPageActivity.getPictureUrls(this.activity)[0].equals("")) {
                    // The picture is a square of 95 percent of the screen width, using integer
                    // arithmetic. A 1080 px screen gives 1080*95/100 = 1026 px for both sides, and
                    // the same size is requested from the sized image URL.
                    int pixelsize = this.activity.screenWidth * 95 / 100;
                    CommodityDetailPageActivity.getGoodsPicture(this.activity).getLayoutParams().width = pixelsize;
                    CommodityDetailPageActivity.getGoodsPicture(this.activity).getLayoutParams().height = pixelsize;	                    
                    // Downloads into the goods picture with graybmp as the placeholder. The zero
                    // sizes, null format and 0 flag match the shop-logo and related-goods calls,
                    // while the shop-score call passes real sizes, "png" and 1.
                    this.activity.imageDownload.download(hostActivity,
                    		AppUtils.buildSizedImageUrl(this.hostActivity, CommodityDetailPageActivity.getPictureUrls(this.activity)[0], pixelsize, pixelsize), 
                    		CommodityDetailPageActivity.getGoodsPicture(this.activity), 
                    		this.activity.graybmp, 
                    		0, // dimension WIDTH
                    		0, // dimension HEIGHT
                    		null, 
                    		0);

                	// The album can only be reached when the first picture URL is non-empty.
                	CommodityDetailPageActivity.getGoodsPicture(this.activity).setOnClickListener(new AlbumOpenListener(this));
                }

                // set commodity name
                if (!this.detail.goods.title.equals("")) {
                	// An empty title, promotion name or promotion price leaves the view's current
                	// text untouched. Unlike the rows below, these views are never hidden.
                	CommodityDetailPageActivity.getGoodsTitleText(this.activity).setText(this.detail.goods.title);
                }

                // set promotion name
                if (!this.detail.goods.promotionName.equals("")) {
                	CommodityDetailPageActivity.getPromotionNameText(this.activity).setText(this.detail.goods.promotionName);
                }

                // set commodity price
                if (!this.detail.goods.promotionPrice.equals("")) {
                	CommodityDetailPageActivity.getPromotionPriceText(this.activity).setText(this.detail.goods.promotionPrice);
                }

                // set original price
                if (!this.detail.goods.originalPrice.equals("")) {
                	// The original price is shown only when it is non-empty, and it is drawn
                	// struck through.
                	CommodityDetailPageActivity.getOriginalPriceText(this.activity).setVisibility(View.VISIBLE);
                	CommodityDetailPageActivity.getOriginalPriceText(this.activity).setText(this.detail.goods.originalPrice);
                	// ORs the strike flag into the paint's current flags, so the flags already set
                	// are kept.
                	CommodityDetailPageActivity.getOriginalPriceText(this.activity).getPaint().setFlags(CommodityDetailPageActivity.getOriginalPriceText(this.activity).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                	// GONE rather than INVISIBLE, so the row takes no space in the layout.
                	CommodityDetailPageActivity.getOriginalPriceText(this.activity).setVisibility(View.GONE);
                }

                // set commodity expressfee
                if (!this.detail.goods.expressFee.equals("")) {
                	// Express fee, volume and deadline follow the same rule: visible with their
                	// text when non-empty, GONE otherwise. A later run with an empty value
                	// therefore hides a row that an earlier run showed.
                	CommodityDetailPageActivity.getExpressFeeText(this.activity).setVisibility(View.VISIBLE);
                	CommodityDetailPageActivity.getExpressFeeText(this.activity).setText(this.detail.goods.expressFee);
                } else {
                	CommodityDetailPageActivity.getExpressFeeText(this.activity).setVisibility(View.GONE);
                }
                
                
                // set commodity volume
                if (!this.detail.goods.volume.equals("")) {
                	CommodityDetailPageActivity.getVolumeText(this.activity).setVisibility(View.VISIBLE);
                	CommodityDetailPageActivity.getVolumeText(this.activity).setText(this.detail.goods.volume);
                } else {
                	CommodityDetailPageActivity.getVolumeText(this.activity).setVisibility(View.GONE);
                }

                // set commodity deadline
                if (!this.detail.goods.deadline.equals("")) {
                	CommodityDetailPageActivity.getDeadlineText(this.activity).setVisibility(View.VISIBLE);
                	CommodityDetailPageActivity.getDeadlineText(this.activity).setText(this.detail.goods.deadline);
                } else {
                	CommodityDetailPageActivity.getDeadlineText(this.activity).setVisibility(View.GONE);
                }

                // set BuyAction
                if (this.detail.goods.buyButton != null && CommodityDetailPageActivity.getBuyAction(this.activity) != null) {
                    // The buy section needs both a button description and a stored buy action.
                    // Missing either one, or a button marked invisible, hides the whole section.
                    if (this.detail.goods.buyButton.visible) {
                    	CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setVisibility(View.VISIBLE);
                    	CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setClickable(true);
                    	CommodityDetailPageActivity.getBuyGoodsText(this.activity).setText(this.detail.goods.buyButton.text);
                    	
                        if (!this.detail.goods.buyButton.disabled) {
                        	// The style picks the background: 0 gives the disable drawable, 1 the
                        	// buy drawable and 2 the info drawable. Any other value keeps the
                        	// current background, and every style still gets the click listener
                        	// below.
                        	switch (this.detail.goods.buyButton.style) {
                        	case 0:
                        		CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_disable));
                        		break;
                        	case 1:
                        		CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_buy));
                        		break;
                        	case 2:
                        		CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_info));
                        		break;
                        	}
                        	
                        	// A disabled button gets no click listener, and loses one set by an earlier run.
                        	CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setOnClickListener(new BuyButtonListener(this));
                        } else {
                            // A disabled button stays visible with its text, but it gets the
                            // disable background.
                            CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_disable));
                            CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setOnClickListener(null);
                        }
                    } else { 
                    	CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setVisibility(View.GONE);
                    }
            	} else {
            		CommodityDetailPageActivity.getBuyGoodsLayout(this.activity).setVisibility(View.GONE);
            	}
                

                
                // Remark
                if (this.detail.remark.content.equals("")) {
                	// An empty remark content hides the section. Otherwise, the user name and time
                	// overwrite older text only when they are non-empty.
                	CommodityDetailPageActivity.getRemarkLayout(this.activity).setVisibility(View.GONE);
                } else {
                	CommodityDetailPageActivity.getRemarkLayout(this.activity).setVisibility(View.VISIBLE);

                    if (!this.detail.remark.content.equals("")) {
                    	CommodityDetailPageActivity.getRemarkText(this.activity).setText(this.detail.remark.content);
                    }

                    if (!this.detail.remark.userName.equals("")) {
                    	CommodityDetailPageActivity.getRemarkUserNameText(this.activity).setText(this.detail.remark.userName);
                    }

                    if (!this.detail.remark.time.equals("")) {
                    	CommodityDetailPageActivity.getRemarkUserTimeText(this.activity).setText(this.detail.remark.time);
                    }

                    // The listener is attached only when a remark action is stored; it fetches
                    // that action from the page at click time.
                    if (CommodityDetailPageActivity.getRemarkAction(this.activity) != null) {
                    	CommodityDetailPageActivity.getRemarkLayout(this.activity).setOnClickListener(new RemarkButtonListener(this));
                    }
                }

                // Goods info
                if (this.detail.goodsInfo.button == null || CommodityDetailPageActivity.getGoodsInfoAction(this.activity) == null) {
                	// Goods info follows the buy section's rules. It needs both a button and a
                	// stored action, styles 0, 1 and 2 pick the background, and a disabled button
                	// gets the disable background and no listener.
                	CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setVisibility(View.GONE);
                } else {
                    if (this.detail.goodsInfo.button.visible) {
                    	CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setVisibility(View.VISIBLE);
                    	CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setClickable(true);
                    	CommodityDetailPageActivity.getGoodsInfoText(this.activity).setText(this.detail.goodsInfo.button.text);
                    	
                        if (!this.detail.goodsInfo.button.disabled) {
                        	switch (this.detail.goodsInfo.button.style) {
                        	case 0:
                        		CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_disable));
                        		break;
                        	case 1:
                        		CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_buy));
                        		break;
                        	case 2:
                        		CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_info));
                        		break;
                        	}
                    		CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setOnClickListener(new GoodsInfoButtonListener(this));
                    	} else {
                            CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_buttom_disable));
                            CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setOnClickListener(null);
                        }
                	} else {
                		CommodityDetailPageActivity.getGoodsInfoLayout(this.activity).setVisibility(View.GONE);
                	}
                }

                // OwnerShop
                if (this.detail.shop.name.equals("")) {
                	// The shop section depends on the shop name: an empty name hides the whole
                	// section, including the logo, score and go-to-shop button.
                	CommodityDetailPageActivity.getOwnerShopLayout(this.activity).setVisibility(View.GONE);
                } else {
                	CommodityDetailPageActivity.getOwnerShopLayout(this.activity).setVisibility(View.VISIBLE);
                    if (!this.detail.shop.logoUrl.equals("")) {
                        // The size comes from the logo view's current width, and getWidth is 0
                        // until the view has been laid out.
                        int pixelsize = DisplayUtil.dipToPx(this.hostActivity, CommodityDetailPageActivity.getShopLogo(this.activity).getWidth());
                        this.activity.imageDownload.download(this.hostActivity, 
                        		AppUtils.buildSizedImageUrl(this.hostActivity, this.detail.shop.logoUrl, pixelsize, pixelsize), 
                        		CommodityDetailPageActivity.getShopLogo(this.activity), 
                        		this.activity.graybmp, 
                        		0, 
                        		0, 
                        		null, 
                        		0);
                    }
                    
                    if (!this.detail.shop.name.equals("")) {
                        CommodityDetailPageActivity.getShopNameText(this.activity).setText(this.detail.shop.name);
                    }
                    
                    
                    if (!this.detail.shop.score.equals("")) {
                        // handle ShopScore                        
                        int resid = DisplayUtil.getDrawableId(this.activity, this.detail.shop.score);
                        // A non-zero id found for the score string is shown straight from
                        // resources. An id of 0 falls back to using the string itself as an image
                        // URL, downloaded at the score view's current size as png.
                        if (resid == 0) {
                            this.activity.imageDownload.download(this.hostActivity, 
                            		this.detail.shop.score, 
                            		CommodityDetailPageActivity.getShopScore(this.activity), 
                            		this.activity.graybmp, 
                            		CommodityDetailPageActivity.getShopScore(this.activity).getWidth(), 
                            		CommodityDetailPageActivity.getShopScore(this.activity).getHeight(), 
                            		"png", 
                            		1);
                        } else {
                        	CommodityDetailPageActivity.getShopScore(this.activity).setImageResource(resid);
                        }
                    }
                    
                    // The go-to-shop button gets a listener only when a shop action is stored.
                    if (CommodityDetailPageActivity.getShopAction(this.activity) != null) {
                        CommodityDetailPageActivity.getGotoShopButton(this.activity).setOnClickListener(new CommodityShopClickListener(this));
                    }
                }

                // handle goodList
                if (this.detail.relatedGoods == null || this.detail.relatedGoods.size() == 0 || ((GoodsItem) this.detail.relatedGoods.get(0)).imageUrl.equals("")) {
                	// Related goods are hidden when the list is null or empty, or when its first
                	// item has no image URL. Only the first item is checked; the adapter deals
                	// with empty URLs in later items.
                	CommodityDetailPageActivity.getRelateLayout(this.activity).setVisibility(View.GONE);
                } else {
                	CommodityDetailPageActivity.getRelateLayout(this.activity).setVisibility(View.VISIBLE);                	
                    // The adapter takes its items from activity.goodsList, which this run assigned
                    // to the same list earlier. That assignment must stay ahead of this line.
                    GoodsListAdapter gooditemadapter = new GoodsListAdapter(this.activity, this.activity);
                    CommodityDetailPageActivity.getRelateGoodsGrid(this.activity).setAdapter(gooditemadapter);
                }

                
                // The share button is wired whenever goods is present, whichever sections were
                // shown or hidden above.
                CommodityDetailPageActivity.getShareButton(this.activity).setImageResource(R.drawable.button_icon_share);
                CommodityDetailPageActivity.getShareButton(this.activity).setOnClickListener(new ShareClickListener(this));
            }
            
        }
	}
}
