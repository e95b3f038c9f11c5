package com.calnovel.yzms.client1872795.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for a row with title, content, date and image.
 */
class ModulePageLayout$WeiboWallAdapter$forumViewHolder {
  TextView content;
  TextView date;
  ImageView image;
  TextView title;
  final ModulePageLayout$WeiboWallAdapter this$1;

  ModulePageLayout$WeiboWallAdapter$forumViewHolder(ModulePageLayout$WeiboWallAdapter adapter)
  {
    this$1 = adapter;
  }
}
