/*
 * Builds rows for the activity's grid-item list, all from one layout. A TitleItem becomes a header
 * row that loads the next page when tapped, or a loading indicator while the activity is loading.
 * Any other item shows an icon, a title and an action button, and tapping that row reloads the
 * list filtered by the item's params. Recycled views carry no holder, so each branch sets the
 * visibility of the child views it uses.
 */
package unnamed;

import android.content.Context;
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

public final class PlainListAdapter extends BaseAdapter 
{
    final CListActivity activity;
	ArrayList items;
    /**
     * Every row uses this one layout, so any recycled view fits any position.
     */
    private int layoutRes;
    Context context;
    private LayoutInflater inflater;

    PlainListAdapter(CListActivity activity, Context c)
    {
    	this.activity = activity;
    	items = CListActivity.getGridItems(activity);
        this.layoutRes = R.layout.listitem;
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

    public final long getItemId(int position) 
    {
        return position;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent) 
    {
    	int currentLayout = layoutRes;
    	
    	// Inflating with the parent and false gives the view the parent's layout params without
    	// attaching it; the list view attaches it itself.
    	View itemView = (convertView == null) ? inflater.inflate(
                currentLayout, parent, false) : convertView;
    	{
    		GridItem item = (GridItem)items.get(position);
    		if (item==null) {
    			return itemView;
    		}
    		
    		// Each row gets pressed feedback and the normal background, which clears a pressed
    		// color left on a recycled view.
    		itemView.setOnTouchListener(new PlainTouchListener(this));
    		itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listcolor1));
    		
    		if(item instanceof TitleItem) {
    			// While a load is running, the header row shows the loading indicator, as a tap on it
    			// left it.
    			if(((CListActivity)context).isLoading==false) {
	    			TextView title = (TextView)itemView.findViewById(R.id.title);
	    			title.setVisibility(View.VISIBLE);
	    			title.setText(Html.fromHtml(item.title));
	    			title.setMinLines(2);
	    			itemView.findViewById(R.id.summary).setVisibility(View.GONE);
	    			itemView.findViewById(R.id.actionitems).setVisibility(View.GONE);
	    			itemView.setOnClickListener(new HeaderClickListener(this));
    			} else {
    				// The loading state hides every other child and removes the click listener, so
    				// tapping this row again cannot start a second load.
    				itemView.findViewById(R.id.listicon).setVisibility(View.GONE);
    				itemView.findViewById(R.id.title).setVisibility(View.GONE);
    				itemView.findViewById(R.id.summary).setVisibility(View.GONE);
    				itemView.findViewById(R.id.actionitems).setVisibility(View.GONE);
    				itemView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
    				itemView.setOnClickListener(null);
    			}
    		}else {

    			// A tap on the row opens the item as a filtered reload; the action button handles
    			// its own clicks.
    			itemView.setClickable(true);
    			itemView.setOnClickListener(new PlainListOpenItemClickListener(this, item));

    			itemView.findViewById(R.id.loading).setVisibility(View.GONE);
    			itemView.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
    			
        		ImageView icon = (ImageView)itemView.findViewById(R.id.listicon);
        		if (!item.icon.equals("")) {
            		icon.setVisibility(ImageView.VISIBLE);
                	// The icon keeps a minimum size of 60 px, while the image URL is built with
                	// width and height 0.
                	icon.setMinimumWidth(60);
                	icon.setMinimumHeight(60);
                	int w=0,h=0;
                	activity.imageDownload.download(context, AppUtils.buildSizedImageUrl(context, item.icon, w, h), icon, activity.graybmp, 0, 0, null, 0);
        		} else {
            		icon.setVisibility(ImageView.GONE);
        		}

        		TextView title = (TextView)itemView.findViewById(R.id.title);
        		if(!item.title.equals("")) {
        			title.setVisibility(View.VISIBLE);
        			title.setText(Html.fromHtml(item.title));
        			title.setMinLines(2);
        		} else {
        			title.setVisibility(View.GONE);
        		}

				// The summary is hidden on every item row.
				itemView.findViewById(R.id.summary).setVisibility(View.GONE);
        		
        		Button btn = (Button)itemView.findViewById(R.id.actionbtn);
        		// Two or more actions open a chooser. A single action goes on the button.
        		if(item.actions.size()>1) {
        			btn.setVisibility(View.VISIBLE);
        			btn.setText(">>");
        			btn.setOnClickListener(new PlainListActionsClickListener(this, item));
        		} else if(item.actions.size()==1) {
        			btn.setVisibility(View.VISIBLE);
        			btn.setText(((ActionItem)item.actions.get(0)).title);
        			// SingleButtonListener always runs the action at index 0, which is the only
        			// one here.
        			btn.setOnClickListener(new SingleButtonListener(this, item));
        		} else {
        			btn.setVisibility(View.GONE);
        		}
    		}
    	}
    	
        return itemView;
    }
}
