package com.calnovel.yzms.client1872795.modulepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one list row, stored as the row's tag.
 */
class ModulePageLayout$TxtImageCItemAdapter$ViewHolder {
  TextView adddate;
  ImageView imgview;
  TextView summary;
  TextView title;
  View view;
  final ModulePageLayout$TxtImageCItemAdapter this$1;

  ModulePageLayout$TxtImageCItemAdapter$ViewHolder(ModulePageLayout$TxtImageCItemAdapter adapter){
	  this$1 = adapter;
  }
}
