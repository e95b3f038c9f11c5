package com.calnovel.yzms.client1872795.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DisplayUtil;
import unnamed.ModuleItem;
import unnamed.ModuleStyle;
import unnamed.WallData;

/**
 * Adapter of a wall module. Each row is drawn by its item's wall data: a post with an optional
 * retweet, a forum post, goods, or just image and title. A recycled row is reused only when its
 * tag is the holder of the same kind.
 */
class ModulePageLayout$WeiboWallAdapter extends BaseAdapter {
  private ArrayList mData;
  private LayoutInflater mInflater;
  Context context;
  ModuleStyle moduleStyle;
  final ModulePageLayout this$0;

  ModulePageLayout$WeiboWallAdapter(ModulePageLayout layout, Context context, ArrayList arraylist, ModuleStyle modulestyle)
  {
    super();
    this$0 = layout;
    mData = arraylist;
    this.context = context;
    mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    moduleStyle = modulestyle;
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
    ModuleItem item = (ModuleItem)mData.get(position);
    int type = item.wallData != null ? item.wallData.type : 0;
    int textColor;
    if (type == WallData.TYPE_WEIBO && item.wallData.weibo != null) {
      view = bindWeibo(item, view);
      textColor = this$0.setBGColor(view, moduleStyle.backgroundStyle);
      ModulePageLayout$WeiboWallAdapter$weiboViewHolder holder = (ModulePageLayout$WeiboWallAdapter$weiboViewHolder)view.getTag();
      holder.Name.setTextColor(textColor);
      holder.Content.setTextColor(textColor);
    } else if (type == WallData.TYPE_FORUM && item.wallData.post != null) {
      view = bindForum(item, view);
      textColor = this$0.setBGColor(view, moduleStyle.backgroundStyle);
      ModulePageLayout$WeiboWallAdapter$forumViewHolder holder = (ModulePageLayout$WeiboWallAdapter$forumViewHolder)view.getTag();
      holder.title.setTextColor(textColor);
      holder.content.setTextColor(textColor);
      holder.date.setTextColor(textColor);
    } else if (type == WallData.TYPE_SHOP) {
      view = bindShop(item, view);
      textColor = this$0.setBGColor(view, moduleStyle.backgroundStyle);
      ModulePageLayout$WeiboWallAdapter$taobaoViewHolder holder = (ModulePageLayout$WeiboWallAdapter$taobaoViewHolder)view.getTag();
      holder.title.setTextColor(textColor);
      holder.summary.setTextColor(textColor);
    } else {
      view = bindDefault(item, view);
      textColor = this$0.setBGColor(view, moduleStyle.backgroundStyle);
      ModulePageLayout$WeiboWallAdapter$defaultViewHolder holder = (ModulePageLayout$WeiboWallAdapter$defaultViewHolder)view.getTag();
      holder.title.setTextColor(textColor);
    }
    // Styles 8 and 9 stripe the rows by position, as the press listener restores them.
    if (moduleStyle.backgroundStyle == 8) {
      view.setBackgroundColor(position % 2 == 0 ? this$0.colorSchema.stripeEvenColor : this$0.colorSchema.stripeOddColor);
    } else if (moduleStyle.backgroundStyle == 9) {
      view.setBackgroundColor(position % 2 == 0 ? this$0.colorSchema.altStripeEvenColor : this$0.colorSchema.altStripeOddColor);
    }
    view.setClickable(true);
    view.setOnTouchListener(new ModulePageLayout$WeiboWallAdapter$4(this, position));
    view.setOnClickListener(new ModulePageLayout$WeiboWallAdapter$5(this, item));
    return view;
  }

  private View bindWeibo(ModuleItem item, View view) {
    ModulePageLayout$WeiboWallAdapter$weiboViewHolder holder;
    if (view != null && view.getTag() instanceof ModulePageLayout$WeiboWallAdapter$weiboViewHolder) {
      holder = (ModulePageLayout$WeiboWallAdapter$weiboViewHolder)view.getTag();
    } else {
      view = mInflater.inflate(R.layout.listitemfull_weibo, null);
      holder = new ModulePageLayout$WeiboWallAdapter$weiboViewHolder(this);
      holder.Avatar = (ImageView)view.findViewById(R.id.Avatar);
      holder.Picture = (ImageView)view.findViewById(R.id.Picture);
      holder.Name = (TextView)view.findViewById(R.id.Name);
      holder.CreateTime = (TextView)view.findViewById(R.id.CreateTime);
      holder.Content = (TextView)view.findViewById(R.id.Content);
      holder.CommentNumber = (TextView)view.findViewById(R.id.CommentNumber);
      holder.ForwardNumber = (TextView)view.findViewById(R.id.ForwardNumber);
      holder.reTweetlayout = (RelativeLayout)view.findViewById(R.id.reTweet);
      holder.reTweetName = (TextView)view.findViewById(R.id.reTweetName);
      holder.reTweetContent = (TextView)view.findViewById(R.id.reTweetContent);
      holder.reTweetPicture = (ImageView)view.findViewById(R.id.reTweetPicture);
      view.setTag(holder);
    }
    WallData.Weibo weibo = item.wallData.weibo;
    setText(holder.Name, weibo.name);
    setText(holder.CreateTime, weibo.createTime);
    setText(holder.Content, weibo.content);
    holder.CommentNumber.setText(context.getString(R.string.comment) + weibo.commentCount);
    holder.ForwardNumber.setText(context.getString(R.string.forward) + weibo.forwardCount);
    if (!weibo.avatar.equals("")) {
      holder.Avatar.setVisibility(View.VISIBLE);
      int width = DisplayUtil.dipToPx(context, 32F);
      this$0.imageDownloader.download(context, AppUtils.getImageUrl(context, weibo.avatar, width), holder.Avatar, this$0.graybmp, 0, 0, null, 0);
    } else {
      holder.Avatar.setVisibility(View.GONE);
    }
    // A retweet shows only the quoted post's picture; otherwise the post's own picture is shown.
    int pictureWidth = DisplayUtil.dipToPx(context, 150F);
    if (weibo.retweet != null) {
      holder.reTweetlayout.setVisibility(View.VISIBLE);
      holder.Picture.setVisibility(View.GONE);
      holder.reTweetName.setText("@" + weibo.retweet.name + ":");
      holder.reTweetContent.setText(Html.fromHtml(weibo.retweet.content));
      if (!weibo.retweet.picture.equals("")) {
        holder.reTweetPicture.setVisibility(View.VISIBLE);
        this$0.imageDownloader.download(context, AppUtils.getImageUrl(context, weibo.retweet.picture, pictureWidth), holder.reTweetPicture, this$0.graybmp, 0, 0, null, 0);
        holder.reTweetPicture.setOnClickListener(new ModulePageLayout$WeiboWallAdapter$1(this, item));
      } else {
        holder.reTweetPicture.setVisibility(View.GONE);
      }
    } else {
      holder.reTweetlayout.setVisibility(View.GONE);
      if (!weibo.picture.equals("")) {
        holder.Picture.setVisibility(View.VISIBLE);
        this$0.imageDownloader.download(context, AppUtils.getImageUrl(context, weibo.picture, pictureWidth), holder.Picture, this$0.graybmp, 0, 0, null, 0);
        holder.Picture.setOnClickListener(new ModulePageLayout$WeiboWallAdapter$2(this, item));
      } else {
        holder.Picture.setVisibility(View.GONE);
      }
    }
    return view;
  }

  private View bindForum(ModuleItem item, View view) {
    ModulePageLayout$WeiboWallAdapter$forumViewHolder holder;
    if (view != null && view.getTag() instanceof ModulePageLayout$WeiboWallAdapter$forumViewHolder) {
      holder = (ModulePageLayout$WeiboWallAdapter$forumViewHolder)view.getTag();
    } else {
      view = inflateRow();
      holder = new ModulePageLayout$WeiboWallAdapter$forumViewHolder(this);
      holder.title = (TextView)view.findViewById(R.id.title);
      holder.content = (TextView)view.findViewById(R.id.summary);
      holder.date = (TextView)view.findViewById(R.id.adddate);
      holder.image = (ImageView)view.findViewById(R.id.listicon);
      view.setTag(holder);
    }
    WallData.Post post = item.wallData.post;
    setText(holder.title, post.title);
    setText(holder.content, post.content);
    setText(holder.date, post.date);
    if (!post.image.equals("")) {
      showImage(holder.image, post.image);
      holder.image.setOnClickListener(new ModulePageLayout$WeiboWallAdapter$3(this, item));
    } else {
      holder.image.setVisibility(View.GONE);
    }
    return view;
  }

  private View bindShop(ModuleItem item, View view) {
    ModulePageLayout$WeiboWallAdapter$taobaoViewHolder holder;
    if (view != null && view.getTag() instanceof ModulePageLayout$WeiboWallAdapter$taobaoViewHolder) {
      holder = (ModulePageLayout$WeiboWallAdapter$taobaoViewHolder)view.getTag();
    } else {
      view = inflateRow();
      holder = new ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(this);
      holder.title = (TextView)view.findViewById(R.id.title);
      holder.summary = (TextView)view.findViewById(R.id.summary);
      holder.image = (ImageView)view.findViewById(R.id.listicon);
      view.setTag(holder);
      view.findViewById(R.id.adddate).setVisibility(View.GONE);
    }
    setText(holder.title, item.title);
    setText(holder.summary, item.summary);
    if (!item.imageUrl.equals(""))
      showImage(holder.image, item.imageUrl);
    else
      holder.image.setVisibility(View.GONE);
    return view;
  }

  private View bindDefault(ModuleItem item, View view) {
    ModulePageLayout$WeiboWallAdapter$defaultViewHolder holder;
    if (view != null && view.getTag() instanceof ModulePageLayout$WeiboWallAdapter$defaultViewHolder) {
      holder = (ModulePageLayout$WeiboWallAdapter$defaultViewHolder)view.getTag();
    } else {
      view = inflateRow();
      holder = new ModulePageLayout$WeiboWallAdapter$defaultViewHolder(this);
      holder.title = (TextView)view.findViewById(R.id.title);
      holder.image = (ImageView)view.findViewById(R.id.listicon);
      view.setTag(holder);
      view.findViewById(R.id.summary).setVisibility(View.GONE);
      view.findViewById(R.id.adddate).setVisibility(View.GONE);
    }
    setText(holder.title, item.title);
    if (!item.imageUrl.equals(""))
      showImage(holder.image, item.imageUrl);
    else
      holder.image.setVisibility(View.GONE);
    return view;
  }

  /**
   * The plain list row, with its loading indicator hidden.
   */
  private View inflateRow() {
    View view = mInflater.inflate(R.layout.listitem, null);
    view.findViewById(R.id.loading).setVisibility(View.GONE);
    return view;
  }

  /**
   * Shows the image as a 64dp square, the gray bitmap standing in until it arrives.
   */
  private void showImage(ImageView image, String url) {
    int width = DisplayUtil.dipToPx(context, 64F);
    image.setVisibility(View.VISIBLE);
    image.getLayoutParams().width = width;
    image.getLayoutParams().height = width;
    this$0.imageDownloader.download(context, AppUtils.getImageUrl(context, url, width), image, this$0.graybmp, 0, 0, null, 0);
  }

  /**
   * Empty text hides the view, so a recycled row shows nothing of an earlier item.
   */
  private static void setText(TextView view, String text) {
    if (text != null && !text.equals("")) {
      view.setVisibility(View.VISIBLE);
      view.setText(Html.fromHtml(text));
    } else {
      view.setVisibility(View.GONE);
    }
  }
}
