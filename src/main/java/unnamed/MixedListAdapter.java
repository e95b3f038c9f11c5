/*
 * Builds the activity's list rows from its action-item entries, choosing per entry between a shop,
 * forum or info layout and a plain layout. getView picks the layout from the list style and the
 * entry's content type. It reuses a recycled view only when its tag holds the matching holder
 * type, fills that view, then attaches touch and click listeners. The plain button's listener may
 * rebuild this adapter. The entry list is read once, in the constructor, so a listener that
 * removes an entry installs a fresh adapter to show the change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class MixedListAdapter extends BaseAdapter 
{
    /**
     * The owning activity; listeners reach its list view, image loader and list helpers through
     * this field.
     */
    final CListActivity activity;
	/**
	 * The activity's action-item list as returned at construction; getCount, getItem and getView
	 * all index into it.
	 */
	ArrayList items;
    /**
     * Used for inflating, dp conversion and image downloads, and passed on when a listener builds
     * a replacement adapter.
     */
    Context context;
    private LayoutInflater inflater;

    /**
     * Reads the entry list from the activity and the layout inflater from the context; getView
     * depends on both.
     */
    MixedListAdapter(CListActivity activity, Context c)
    {
    	this.activity = activity;
    	items = CListActivity.getActionItems(activity);
        context = c;
        inflater = (LayoutInflater)c.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() 
    {
        return items.size();
    }

    public final Object getItem(int position) 
    {
        return items.get(position);
    }

    /**
     * The position is the id, so after an entry is removed the ids of all later rows shift down by
     * one.
     */
    public final long getItemId(int position) 
    {
        return position;
    }
    
    public final View getView(final int position, View convertView, ViewGroup parent) 
    {
    	{
    		ListEntry item = (ListEntry)items.get(position);
    		
    		// A null entry returns convertView unchanged, which is null when no view was recycled.
    		if (item==null) {
    			return convertView;
    		}
    		
    		View v = convertView;
    		// pass is true when the entry gets a custom content layout. It starts false, so the
    		// plain layout is the fallback.
    		boolean pass=false;
    		// Custom layouts are considered only for list styles 5 and 0. Any other style always
    		// uses the plain layout.
    		if(CListActivity.getListStyle(activity)==5 || CListActivity.getListStyle(activity)==0) {//混合
    			// Missing content or content type 0 keeps the plain layout.
    			if(item.content!=null && item.content.type!=0) {
    				
    				// type 10 keeps the plain layout while showMap is "0"
        			if(item.content.type==10 && activity.getString(R.string.showMap).equals("0")) {
        				pass=false;
        			}else {
        				pass=true;//此类型的内容用自定义布局
            		}
    			}
    		}
    		
    		// The switch can still clear pass. Type 2, and any type without a case (type 10
    		// included), reset it here and are drawn with the plain layout below.
    		if(pass) {
    			switch(item.content.type) {
    			case 1://商品
    				ShopHolder shopViewHolder=null;
    				// A recycled view is reused only if its tag is a ShopHolder. A view left over
    				// from another row kind is replaced by a new inflation, so the wrong holder is
    				// never read.
    				if (v != null && (v.getTag() != null) && v.getTag() instanceof ShopHolder) {  
    		            shopViewHolder = (ShopHolder) v.getTag();  
    		        } else {
    		        	shopViewHolder = new ShopHolder();
    		        	// Style 5 and style 0 inflate different shop layouts, matching the image
    		        	// sizes chosen below.
    		        	if(CListActivity.getListStyle(activity)==5)
    		        		v = inflater.inflate(R.layout.listitem_shop_b, null);
    		        	else
    		        		v = inflater.inflate(R.layout.listitem_shop_s, null);
    		        	
    		            shopViewHolder.icon = (ImageView)v.findViewById(R.id.listicon);
    		            shopViewHolder.title = (TextView)v.findViewById(R.id.title);
    		            shopViewHolder.originalPrice = (TextView)v.findViewById(R.id.OriginalPrice);     
    		            shopViewHolder.promotionPrice = (TextView)v.findViewById(R.id.PromotionPrice);    
    		            shopViewHolder.dealNumber = (TextView)v.findViewById(R.id.DealNumber);    
    		            shopViewHolder.sourceIcon = (ImageView)v.findViewById(R.id.Source);    
    		            shopViewHolder.status = (TextView)v.findViewById(R.id.Status);  
    		            v.setTag(shopViewHolder);  
    		        }
    				
	                // Each field is shown only when its value is non-empty and hidden otherwise.
	                // Because both cases set visibility, a recycled row never keeps text from the
	                // entry it showed before.
	                if(!item.content.shop.image.equals("")) {
	    	            shopViewHolder.icon.setVisibility(View.VISIBLE);
	    	            // The image size starts in dp: 50 by 50, or 95 by 95 for style 5.
	    	            // DisplayUtil.dipToPx converts it to pixels before it goes into the sized
	    	            // image URL.
	    	            int w=50,h=50;
	    	            if(CListActivity.getListStyle(activity)==5){
	    	        		w=95;
	    	        		h=95;
	    	        	}
	    	            w = DisplayUtil.dipToPx(context, w);
    	                h = DisplayUtil.dipToPx(context, h);
	    	            activity.imageDownload.download(context, AppUtils.buildSizedImageUrl(context, item.content.shop.image, w, h), shopViewHolder.icon, activity.graybmp, 0, 0, null, 0);
	                } else
	    	            shopViewHolder.icon.setVisibility(View.GONE);
                
	                if(!item.content.shop.title.equals("")) {
	                	shopViewHolder.title.setVisibility(View.VISIBLE);
	                	shopViewHolder.title.setText(Html.fromHtml(item.content.shop.title));		                    
	                } else
	                	shopViewHolder.title.setVisibility(View.GONE);
	                
	                // A promotion price of "0" or "" hides the field.
	                if(!item.content.shop.promotionPrice.equals("0") && !item.content.shop.promotionPrice.equals("")) {
	                	shopViewHolder.promotionPrice.setVisibility(View.VISIBLE);
	                	shopViewHolder.promotionPrice.setText(activity.getString(R.string.yuan)+item.content.shop.promotionPrice);
	            	} else
						shopViewHolder.promotionPrice.setVisibility(View.GONE);
					
	                if(!item.content.shop.originalPrice.equals("0") && !item.content.shop.originalPrice.equals("")) {
	                	shopViewHolder.originalPrice.setVisibility(View.VISIBLE);
	                	shopViewHolder.originalPrice.setText(activity.getString(R.string.yuan)+item.content.shop.originalPrice);
	                	shopViewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线 
	            	} else
	            		shopViewHolder.originalPrice.setVisibility(View.GONE);
					
	                // The deal count is always shown, built as the recently-traded label, then the
	                // count, then the orders label.
	                shopViewHolder.dealNumber.setVisibility(View.VISIBLE);
	                shopViewHolder.dealNumber.setText(activity.getString(R.string.recentlytraded)+item.content.shop.dealNumber+activity.getString(R.string.orders));
	                
	                // statusColor is written only for a nonzero statusType. With 0, the holder
	                // keeps the color from the last entry it showed, or 0 for a new holder.
	                if(item.content.shop.statusType!=0) {
	                	// Types 1 to 4 each set their own color, and any other nonzero value takes
	                	// the same color as type 3.
	                	switch(item.content.shop.statusType) {
	                	case 1:
	                		shopViewHolder.statusColor=0xff8d8d8d;
	                		break;
	                	case 2:
	                		shopViewHolder.statusColor=0xff50892b;
	                		break;
	                	case 3:
	                		shopViewHolder.statusColor=0xffff4204;
	                		break;
	                	case 4:
	                		shopViewHolder.statusColor=0xff14a3a9;
	                		break;
	                	default:
	                		shopViewHolder.statusColor=0xffff4204;
	                		break;
	                	}
	                }
	                
	                if(!item.content.shop.status.equals("")) {
	                	shopViewHolder.status.setVisibility(View.VISIBLE);
	                	shopViewHolder.status.setBackgroundColor(shopViewHolder.statusColor);
	                	shopViewHolder.status.setText(item.content.shop.status);
	                } else
	                	shopViewHolder.status.setVisibility(View.GONE);
	                
	                if(!item.content.shop.source.equals("")) {
	                	shopViewHolder.sourceIcon.setVisibility(View.VISIBLE);
	                	// When getDrawableId returns 0, the source string is downloaded instead as
	                	// a png. It is requested at the icon's current width and height, which are
	                	// 0 before the view has been laid out.
	                	int rid=DisplayUtil.getDrawableId(context, item.content.shop.source);
	                	if(rid==0) {
	                		activity.imageDownload.download(activity, item.content.shop.source, shopViewHolder.sourceIcon, activity.graybmp, shopViewHolder.sourceIcon.getWidth(), shopViewHolder.sourceIcon.getHeight(), "png", 1);
	                	}else {
	                		shopViewHolder.sourceIcon.setImageDrawable(activity.getResources().getDrawable(rid));
	                	}
	                } else
	                	shopViewHolder.sourceIcon.setVisibility(View.GONE);
	                break;
    				
    			case 2:
    				// Type 2 has no custom layout; clearing pass sends it to the plain layout
    				// below.
    				pass=false;
    				break;

    			case 3://帖子
    				ForumHolder forumViewHolder=null;
    				// Same reuse rule as for shops: only a view tagged with a ForumHolder is
    				// reused.
    				if (v != null && (v.getTag() != null) && v.getTag() instanceof ForumHolder) {  
    		            forumViewHolder = (ForumHolder) v.getTag();  
    		        } else {
    		        	forumViewHolder = new ForumHolder();
    		        	v = inflater.inflate(R.layout.listitem_forum, null);
    		    		
    		    		forumViewHolder.title = (TextView)v.findViewById(R.id.title);
    		    		forumViewHolder.creator = (TextView)v.findViewById(R.id.Creator);    		    		
    		    		forumViewHolder.createTime = (TextView)v.findViewById(R.id.CreateTime);
    		    		forumViewHolder.pageView = (TextView)v.findViewById(R.id.PageView);    		    		
    		    		forumViewHolder.replyNumber = (TextView)v.findViewById(R.id.ReplyNumber);   		            
    		            v.setTag(forumViewHolder);
    		        }
    		    		    		
                	if(!item.content.forum.creator.equals("")) {
        				forumViewHolder.creator.setVisibility(View.VISIBLE);
        				forumViewHolder.creator.setText(Html.fromHtml(item.content.forum.creator));
        			} else
        				forumViewHolder.creator.setVisibility(View.GONE);
                	
                	if(!item.content.forum.createTime.equals("")) {
        				forumViewHolder.createTime.setVisibility(View.VISIBLE);
        				forumViewHolder.createTime.setText(item.content.forum.createTime);
        			} else
        				forumViewHolder.createTime.setVisibility(View.GONE);
                	
                	if(!item.content.forum.title.equals("")) {
        				forumViewHolder.title.setVisibility(View.VISIBLE);
        				forumViewHolder.title.setText(Html.fromHtml(item.content.forum.title));
        			} else
        				forumViewHolder.title.setVisibility(View.GONE);
                	
                	// View and reply counts are always shown, each prefixed by its label string.
                	forumViewHolder.pageView.setText(activity.getString(R.string.chack)+item.content.forum.pageView);
                	forumViewHolder.replyNumber.setText(activity.getString(R.string.comment)+item.content.forum.replyNumber);
                	break;
                	
    			case 4://资讯
    				InfoHolder infoViewHolder=null;
    				// Only a view tagged with an InfoHolder is reused; any other view is replaced.
    				if (v != null && (v.getTag() != null) && v.getTag() instanceof InfoHolder) {  
    		            infoViewHolder = (InfoHolder) v.getTag();  
    		        } else {
    		        	infoViewHolder = new InfoHolder();
    		        	v = inflater.inflate(R.layout.listitem_info, null);
    		    		
    		    		infoViewHolder.title = (TextView)v.findViewById(R.id.title);
    		    		infoViewHolder.summary = (TextView)v.findViewById(R.id.summary);    		    		
    		    		infoViewHolder.createTime = (TextView)v.findViewById(R.id.CreateTime);    		    		
    		                		            
    		            v.setTag(infoViewHolder);
    		        }
    		    		    		
                	if(!item.content.info.createTime.equals("")) {
        				infoViewHolder.createTime.setVisibility(View.VISIBLE);
        				infoViewHolder.createTime.setText(item.content.info.createTime);
        			} else
        				infoViewHolder.createTime.setVisibility(View.GONE);
                	
                	if(!item.content.info.title.equals("")) {
        				infoViewHolder.title.setVisibility(View.VISIBLE);
        				infoViewHolder.title.setText(Html.fromHtml(item.content.info.title));
        			} else
        				infoViewHolder.title.setVisibility(View.GONE);
                	
                	if(!item.content.info.summary.equals("")) {
            			infoViewHolder.summary.setVisibility(View.VISIBLE);
            			infoViewHolder.summary.setText(Html.fromHtml(item.content.info.summary));
            		} else
            			infoViewHolder.summary.setVisibility(View.GONE);
                	break;

    			default:
    				pass=false;
    				break;
    			}  				
    		}

            // This is the plain layout, used for every entry without a custom layout. Entries
            // whose case cleared pass come here too, so v may still be the recycled view from
            // before.
            if(!pass) {
            	AppUtils.printDebugLog("普通列表 view new");

                NormalHolder normalViewHolder=null;
                // Reuse needs a NormalHolder tag; a shop, forum or info view is replaced by a
                // fresh plain row.
                if (v != null && (v.getTag() != null) && v.getTag() instanceof NormalHolder) {  
    	            normalViewHolder = (NormalHolder) v.getTag();  
    	        } else {  
    	        	v= inflater.inflate(R.layout.listitem, null);  
    	        	normalViewHolder = new NormalHolder();  
    	            normalViewHolder.title = (TextView)v.findViewById(R.id.title);
    	    		normalViewHolder.icon = (ImageView)v.findViewById(R.id.listicon);
    	    		normalViewHolder.addDate = (TextView)v.findViewById(R.id.adddate);
    	    		normalViewHolder.actionButton = (Button)v.findViewById(R.id.actionbtn);
    	    		normalViewHolder.summary = (TextView)v.findViewById(R.id.summary);
    	    		
    	            // The icon wraps its content, so the downloaded image decides the icon's size.
    	            normalViewHolder.icon.getLayoutParams().width=ViewGroup.LayoutParams.WRAP_CONTENT;
    	            normalViewHolder.icon.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
    	            v.setTag(normalViewHolder);
    	        }
    	    		
                // The layout's loading indicator is hidden on every plain entry row, including
                // recycled ones.
                v.findViewById(R.id.loading).setVisibility(View.GONE);

                if(!item.icon.equals("")) {
    	            normalViewHolder.icon.setVisibility(View.VISIBLE);
    	            activity.imageDownload.download(context, item.icon, normalViewHolder.icon, activity.graybmp, 0, 0, null, 0);
                } else
    	            normalViewHolder.icon.setVisibility(View.GONE);
                
                if(!item.title.equals("")) {
                	normalViewHolder.title.setVisibility(View.VISIBLE);
                	normalViewHolder.title.setText(Html.fromHtml(item.title));		                    
                } else
                	normalViewHolder.title.setVisibility(View.GONE);
            	
        		// Summary and date may be null; null and empty both hide the field.
        		if(item.summary!=null && !item.summary.equals("")) {
        			normalViewHolder.summary.setText(Html.fromHtml(item.summary));
        			normalViewHolder.summary.setVisibility(View.VISIBLE);
        		} else
        			normalViewHolder.summary.setVisibility(View.GONE);
        		
    			if(item.date!=null && !item.date.equals("")) {
        			normalViewHolder.addDate.setText(Html.fromHtml(item.date));
        			normalViewHolder.addDate.setVisibility(View.VISIBLE);
        		}else
        			normalViewHolder.addDate.setVisibility(View.GONE);
        		
                // count the actions that are not the default one
                int b=0;
                // b ends as the number of non-default actions. For example, three actions with one
                // default give b = 2, which shows the chooser button.
                for(int i=0;i<item.actions.size();i++) {
    				ActionItem action = ((ActionItem)item.actions.get(i));
                	
                	if(action.isDefault)
                		continue;
                	b++;
                }
    			
                // Two or more non-default actions show a chooser button. Exactly one shows that
                // action's name on the button. Zero hides it.
                if(b>1) {
                
                	normalViewHolder.actionButton.setVisibility(View.VISIBLE);
                	normalViewHolder.actionButton.setText(">>");
            		// The chooser receives the whole action list, the default action included.
            		normalViewHolder.actionButton.setOnClickListener(new MoreClickListener(this, item));
                	
                	
                } else {
                		
                	if(b==1) {
                        
                		// Finds the single non-default action and binds the button to it, stopping
                		// at the first match.
                		for(int i=0;i<item.actions.size();i++)
                		{
    	            		ActionItem action = ((ActionItem)item.actions.get(i));
    	                	
    	                	if(action.isDefault)
    	                		continue;
    	                		
    	            		normalViewHolder.actionButton.setVisibility(View.VISIBLE);
    	            		normalViewHolder.actionButton.setText(((ActionItem)item.actions.get(i)).title);
    	            		normalViewHolder.actionButton.setOnClickListener(new ButtonActionListener(this, action, item));
    	            		break;
                		}
                		
                	}else {
                		normalViewHolder.actionButton.setVisibility(View.GONE);
                	}
                }
            }
            
    		// Every row, custom or plain, gets the same touch feedback, background and click
    		// handler. Resetting the background clears a pressed color left on a recycled view.
    		v.setClickable(true);    		
    		v.setOnTouchListener(new ItemTouchListener(this));
    		v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
    		// A tap on the row outside the button runs the entry's default or first action.
    		v.setOnClickListener(new ItemClickListener(this, item));
            
            return v;
    		
    	}
    }
}
