/*
 * Supplies grid cells for the image-text grid activity from its image item list. Entries whose
 * content type is 1 get a shop cell inflated from a layout, showing image, title, status badge and
 * prices, with press coloring and a click that launches the entry's default action. Every other
 * entry gets a generated image-text cell whose icon has its own click handler. Each cell kind
 * keeps its own holder in the view tag, and a recycled view is reused only when its tag holds that
 * kind's holder. Icons measure the activity's column width minus 20 dip.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.MyGridImageTextItem;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {

    /**
     * Taken from the activity in the constructor; count, lookups and binding all read this list.
     */
    ArrayList items;
    private LayoutInflater inflater;
    final CListGridImgTxtActivity activity;
    private Context context;
	
    GridItemAdapter(CListGridImgTxtActivity activity, Context context) {
        this.activity = activity;
        items = CListGridImgTxtActivity.getImageItemList(activity);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertview, ViewGroup parent) {
        // Example: with a 200-pixel column and 20 dip converting to 40 pixels, icons are 160
        // pixels square.
        final int iconWidth = activity.columnWidth - DisplayUtil.dipToPx(context, 20.0F);
        ListEntry item = (ListEntry) items.get(position);
        if (item == null)
            return null;

        // Stays false unless the shop branch binds the view. Every other entry, including type 0
        // and missing content, goes to the image-text branch.
        boolean handled = false;

        if (item.content != null && item.content.type != 0) {
            switch (item.content.type) {
               case 1: {
                    ShopItemHolder itemHolder;
                    // A recycled image-text cell carries a different holder type, so the
                    // instanceof check forces a fresh shop layout.
                    if (convertview == null
                            || convertview.getTag() == null
                            || !(convertview.getTag() instanceof ShopItemHolder)) {
                        AppUtils.printDebugLog("CListGridImageTxtActivity new holder");
                        itemHolder = new ShopItemHolder(this, (byte) 0);
                        convertview = inflater.inflate(R.layout.listitemgrid_shop, null);
                        itemHolder.icon = (ImageView) convertview
                                .findViewById(R.id.listicon);
                        itemHolder.name = (TextView) convertview
                                .findViewById(R.id.title);
                        itemHolder.button = (RelativeLayout) convertview
                                .findViewById(R.id.itembar);
                        itemHolder.status = (TextView) convertview
                                .findViewById(R.id.Status);
                        itemHolder.promotionPrice = (TextView) convertview
                                .findViewById(R.id.PromotionPrice);
                        itemHolder.price = (TextView) convertview
                                .findViewById(R.id.OriginalPrice);
                        convertview.setTag(itemHolder);
                        // Sizes are set only when a new view is built; a recycled shop cell keeps
                        // the sizes it was built with. For a 160-pixel icon the bar is 160 wide
                        // and 160 / 4 + 10 = 50 high.
                        itemHolder.icon.getLayoutParams().width = iconWidth;
                        itemHolder.icon.getLayoutParams().height = iconWidth;
                        itemHolder.button.getLayoutParams().width = iconWidth;
                        itemHolder.button.getLayoutParams().height = (iconWidth / 4 + 10);
                    } else
                        itemHolder = (ShopItemHolder) convertview.getTag();

                    // An empty product image hides the icon.
                    if (!item.content.shop.image.equals("")) {
                        itemHolder.icon.setVisibility(View.VISIBLE);
                        // The icon width is passed both into the sized URL and to the downloader.
                        activity.imageDownload
                              	.download(context,
                                        AppUtils.buildSizedImageUrl(context,
                                                item.image, iconWidth, iconWidth),
                                        itemHolder.icon,activity.graybmp, 
                                        iconWidth, iconWidth,null, 0);
                    } else
                        itemHolder.icon.setVisibility(View.GONE);

                    // Titles are treated as HTML and rendered through Html.fromHtml.
                    if (!item.content.shop.title.equals("")) {
                        itemHolder.name.setVisibility(View.VISIBLE);
                        itemHolder.name.setText((Html
                                .fromHtml(item.content.shop.title)));
                    } else
                        itemHolder.name.setVisibility(View.GONE);

                    if (item.content.shop.statusType != 0) {
                        // The status type selects a drawable named tab_ plus the number; for
                        // example, status 2 looks up tab_2. When no such resource exists (id 0), a
                        // BackgroundImageTask loads the image by that name into the bar.
                        int identifier = DisplayUtil.getDrawableId(context,"tab_"
                                + item.content.shop.statusType);
                       if (identifier == 0) {
                           new BackgroundImageTask(context,itemHolder.button,"tab_" 
                            + item.content.shop.statusType).startLoad(new Object[0]);
                        } else
                           itemHolder.button.setBackgroundResource(identifier);
                    } else
                        itemHolder.button
                                .setBackgroundResource(R.drawable.tab_3);

                    // Only a promotion price of "0" hides the field; any other value is shown
                    // after the currency string.
                    if (!item.content.shop.promotionPrice.equals("0")) {
                        itemHolder.promotionPrice.setVisibility(View.VISIBLE);
                        itemHolder.promotionPrice.setText(activity.getString(R.string.yuan)
                                        + item.content.shop.promotionPrice);
                    } else
                        itemHolder.promotionPrice.setVisibility(View.GONE);

                    // The original price is hidden when it is "0" or empty; otherwise it is shown
                    // with the currency prefix and struck through.
                    if (item.content.shop.originalPrice.equals("0")
                            || item.content.shop.originalPrice.equals("")) {
                        itemHolder.price.setVisibility(View.GONE);
                    } else {
                        itemHolder.price.setVisibility(View.VISIBLE);
                       itemHolder.price.setText(activity
                                        .getString(R.string.yuan)
                                       + item.content.shop.originalPrice);
                       // strike-through the original price
                       itemHolder.price
                                .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    // Status types 1 to 4 map to fixed ARGB colors stored as signed ints, and any
                    // other nonzero type shares type 3's color. A zero type skips this and leaves
                    // whatever color the holder already has.
                    if (item.content.shop.statusType != 0) {
                        switch (item.content.shop.statusType) {
                            case 1:
                                itemHolder.backgroundColor = -7500403;
                                break;
                            case 2:
                                itemHolder.backgroundColor = -11499221;
                                break;
                            case 3:
                                itemHolder.backgroundColor = -48636;
                                break;
                            case 4:
                                itemHolder.backgroundColor = -15424599;
                                break;
                            default:
                                itemHolder.backgroundColor = -48636;
                                break;
                        }
                   }
        
                   // The badge uses the color chosen above as its background.
                   if (!item.content.shop.status.equals("")) {
                       itemHolder.status.setVisibility(View.VISIBLE);
                       itemHolder.status
                                .setBackgroundColor(itemHolder.backgroundColor);
                        itemHolder.status
                                .setText(item.content.shop.status);
                    } else
                       itemHolder.status.setVisibility(View.GONE);

                    // Touch feedback, base color and click handling are reapplied on every bind,
                    // so a recycled cell acts for its current entry.
                    convertview.setOnTouchListener(new GridItemTouchListener(
                                    this));
                   convertview.setBackgroundColor(context.getResources().getColor(
                                    R.color.listcolor1));
                    // The listener captures this entry, so a tap launches this entry's default
                    // action.
                    convertview
                           .setOnClickListener(new GridItemClickListener(
                                   this, item));
                    handled = true;
                    break;
               }
            }
        }

        // Every entry not bound above lands here, including content types other than 1.
        if (!handled) {
            GridTextHolder holder;
            if (convertview == null || convertview.getTag() == null
                    || !(convertview.getTag() instanceof GridTextHolder)) {
                holder = new GridTextHolder(this, (byte) 0);
                // The generated cell is built at icon width, and its image, title and summary
                // views go into the holder.
                MyGridImageTextItem gitem = new MyGridImageTextItem(
                        context, iconWidth, true);
                holder.icon = gitem.image;
                holder.titleView = gitem.title;
                holder.subtitleView = gitem.summary;
                gitem.setTag(holder);
                convertview = gitem;
            } else{
               holder = (GridTextHolder) convertview.getTag();
            }
            // Layout params are reset on each bind: column width wide, with the height wrapping
            // the content.
            convertview.setLayoutParams(new AbsListView.LayoutParams(
                     activity.columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertview.setClickable(true);
            // Icons are centered without scaling or bound adjustment.
            holder.icon.setAdjustViewBounds(false);
            holder.icon.setScaleType(ImageView.ScaleType.CENTER);
            holder.titleView.setText(Html.fromHtml(item.title));
            holder.subtitleView.setText(Html.fromHtml(item.summary));
            // Here the URL is requested at 90% of icon width, e.g. 144 pixels for a 160-pixel
            // icon, and the downloader is given zero sizes.
            activity.imageDownload.download(
                    context,
                    AppUtils.getImageUrl(context, item.image,
                            (int) (iconWidth * 0.9)), holder.icon,
                   activity.graybmp,0, 0, null, 0);

            // Only the icon gets a click listener; this branch sets no listener on the rest of the
            // cell.
            holder.icon.setOnClickListener(new GridImgTxtIconClickListener(
                        this, item));
        }
        return convertview;
    }

}
