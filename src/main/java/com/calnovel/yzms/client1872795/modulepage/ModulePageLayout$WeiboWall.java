package com.calnovel.yzms.client1872795.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.MyListView;

/**
 * List container for the wall module, inflated from the module list layout.
 */
class ModulePageLayout$WeiboWall extends LinearLayout {
  MyListView list;
  final ModulePageLayout this$0;

  public ModulePageLayout$WeiboWall(ModulePageLayout layout,Context context)
  {
    super(context);
    this$0=layout;
    inflate(context,R.layout.module_list,this);
    list=(MyListView)findViewById(R.id.modulelist_list);
  }
}
