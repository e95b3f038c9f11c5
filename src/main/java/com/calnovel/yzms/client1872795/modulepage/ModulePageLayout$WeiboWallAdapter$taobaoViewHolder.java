package com.calnovel.yzms.client1872795.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for a row with image, title and summary.
 */
class ModulePageLayout$WeiboWallAdapter$taobaoViewHolder {
  ImageView image;
  TextView summary;
  TextView title;
  final ModulePageLayout$WeiboWallAdapter this$1;

  ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(ModulePageLayout$WeiboWallAdapter adapter)
  {
    this$1 = adapter;
  }
}
