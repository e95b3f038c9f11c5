package com.calnovel.yzms.client1872795.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

import unnamed.ModuleItem;
import unnamed.ModuleStyle;
import unnamed.DisplayUtil;
import unnamed.AppUtils;

/**
 * List adapter for rows with an optional image, title, summary and date.
 */
class ModulePageLayout$TxtImageCItemAdapter extends BaseAdapter {
  private ArrayList mData;
  private LayoutInflater mInflater;
  Context context;
  ModuleStyle moduleStyle;
  final ModulePageLayout layout;
  private int imageWidth;

  ModulePageLayout$TxtImageCItemAdapter(ModulePageLayout layout, Context context, ArrayList arraylist, ModuleStyle modulestyle)
  {
    super();
    this.layout = layout;
    mData = arraylist;
    this.context = context;
    mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    moduleStyle = modulestyle;
    // Image side in dp: 1 gives 32, 2 gives 64, 3 and any other value give 96.
    switch(moduleStyle.imageSize)
    {
    case 1: // '\001'
      imageWidth = DisplayUtil.dipToPx(this.context, 32F);
      break;

    case 2: // '\002'
      imageWidth = DisplayUtil.dipToPx(this.context, 64F);
      break;

    case 3: // '\003'
      imageWidth = DisplayUtil.dipToPx(this.context, 96F);
      break;

    default:
      imageWidth = DisplayUtil.dipToPx(this.context, 96F);
      break;
    }
  }

  public int getCount() {
    return mData.size();
  }

  public Object getItem(int i) {
    return mData.get(i);
  }

  public long getItemId(int i) {
    return (long)i;
  }

  public View getView(int position, View view, ViewGroup viewgroup) {
    final ModuleItem item = (ModuleItem)mData.get(position);
    ModulePageLayout$TxtImageCItemAdapter$ViewHolder holder;
    // A recycled view without a tag is treated as new, since every row built here gets a holder
    // tag.
    if (view == null || view.getTag() == null) {
      view = mInflater.inflate(R.layout.listitem, null);
      holder = new ModulePageLayout$TxtImageCItemAdapter$ViewHolder(this);
      holder.title = (TextView)view.findViewById(R.id.title);
      holder.imgview = (ImageView)view.findViewById(R.id.listicon);
      holder.adddate = (TextView)view.findViewById(R.id.adddate);
      holder.summary = (TextView)view.findViewById(R.id.summary);
      // The colour returned is used as the text colour for title, summary and date.
      int i = layout.setBGColor(view, moduleStyle.backgroundStyle);
      holder.title.setTextColor(i);
      holder.summary.setTextColor(i);
      holder.adddate.setTextColor(i);
      // The divider is only looked up and shown when a style is set; otherwise holder.view stays
      // null.
      if (moduleStyle.dividerStyle != 0) {
        holder.view = view.findViewById(R.id.dividerview);
        holder.view.setVisibility(View.VISIBLE);
        if (moduleStyle.dividerStyle == 1) {
          holder.view.setBackgroundColor(layout.colorSchema.altDividerColor);
        } else {
          holder.view.setBackgroundColor(layout.colorSchema.dividerColor);
        }
      }
      view.setTag(holder);
    }else{
    	holder = (ModulePageLayout$TxtImageCItemAdapter$ViewHolder)view.getTag();
    }
    // Stripes are painted on every bind, so a recycled row takes the parity of the position it
    // now shows.
    if (moduleStyle.backgroundStyle > 7) {
      if (moduleStyle.backgroundStyle == 8) {
        if (position % 2 == 0) {
          view.setBackgroundColor(layout.colorSchema.stripeEvenColor);
        } else {
          view.setBackgroundColor(layout.colorSchema.stripeOddColor);
        }
      } else {
        if (moduleStyle.backgroundStyle == 9) {
          if (position % 2 == 0) {
            view.setBackgroundColor(layout.colorSchema.altStripeEvenColor);
          } else {
            view.setBackgroundColor(layout.colorSchema.altStripeOddColor);
          }
        }
      }
    }
    // The loading indicator is always hidden for these rows.
    view.findViewById(R.id.loading).setVisibility(View.GONE);
    // imageUrl must not be null; an empty string hides the image, otherwise it is shown as a
    // square of imageWidth.
    if (!item.imageUrl.equals("")) {
      holder.imgview.setVisibility(View.VISIBLE);
      holder.imgview.getLayoutParams().width = imageWidth;
      holder.imgview.getLayoutParams().height = imageWidth;
      // Requests an image sized to imageWidth, with the gray bitmap shown until it arrives.
      layout.imageDownloader.download(context, AppUtils.getImageUrl(context, item.imageUrl, imageWidth), holder.imgview, layout.graybmp,0,0,null,0);
    } else {
      holder.imgview.setVisibility(View.GONE);
    }
    holder.title.setVisibility(View.VISIBLE);
    holder.title.setText(Html.fromHtml(item.title));
    if (item.summary != null && !item.summary.equals("")) {
      holder.title.setMinLines(0);
      holder.summary.setText(Html.fromHtml(item.summary));
      holder.summary.setVisibility(View.VISIBLE);
    } else {
      // Without a summary the title keeps at least two lines, so row height stays closer to rows
      // that have one.
      holder.title.setMinLines(2);
      holder.summary.setVisibility(View.GONE);
    }
    if (item.addDate != null && !item.addDate.equals("")) {
      holder.adddate.setText(Html.fromHtml(item.addDate));
      holder.adddate.setVisibility(View.VISIBLE);
    } else {
      holder.adddate.setVisibility(View.GONE);
    }
    view.setClickable(true);
    // Listeners are replaced on every bind so they refer to this position and item.
    view.setOnTouchListener(new ModulePageLayout$TxtImageCItemAdapter$1(this, position));
    view.setOnClickListener(new ModulePageLayout$TxtImageCItemAdapter$2(this, item));
    return view;
  }
}
