package com.calnovel.yzms.client1872795.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for a row with just an image and title.
 */
class ModulePageLayout$WeiboWallAdapter$defaultViewHolder {
  ImageView image;
  TextView title;
  final ModulePageLayout$WeiboWallAdapter this$1;

  ModulePageLayout$WeiboWallAdapter$defaultViewHolder(ModulePageLayout$WeiboWallAdapter adapter)
  {
    this$1 = adapter;
  }
}
