package com.calnovel.yzms.client1872795.modulepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views for a post row, including the nested retweet block.
 */
class ModulePageLayout$WeiboWallAdapter$weiboViewHolder {
  ImageView Avatar;
  TextView CommentNumber;
  TextView Content;
  TextView CreateTime;
  TextView ForwardNumber;
  TextView Name;
  ImageView Picture;
  TextView reTweetContent;
  TextView reTweetName;
  ImageView reTweetPicture;
  RelativeLayout reTweetlayout;
  final ModulePageLayout$WeiboWallAdapter this$1;

  ModulePageLayout$WeiboWallAdapter$weiboViewHolder(ModulePageLayout$WeiboWallAdapter adapter)
  {
    this$1 = adapter;
  }
}
