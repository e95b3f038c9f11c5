package com.calnovel.yzms.client1872795.modulepage;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.ImageViewDialogActivity;

import unnamed.ModuleItem;

/**
 * Shows the retweeted post's image full screen by its source id.
 */
class ModulePageLayout$WeiboWallAdapter$1 implements View.OnClickListener {
  final ModulePageLayout$WeiboWallAdapter this$1;
  final ModuleItem val$item;

  @Override
  public void onClick(View view)
  {
    // wallData, weibo and retweet must all be non-null when clicked.
    Intent intent = new Intent(this$1.context, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", val$item.wallData.weibo.retweet.imageSourceId);
    this$1.context.startActivity(intent);
  }

  ModulePageLayout$WeiboWallAdapter$1(ModulePageLayout$WeiboWallAdapter adapter, ModuleItem moduleitem)
  {
    this$1 = adapter;
    val$item = moduleitem;
  }
}
