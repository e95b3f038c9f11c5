package com.calnovel.yzms.client1872795.modulepage;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ModuleItem;

/**
 * Opens a wall item: several actions go to a chooser screen, one launches directly.
 */
class ModulePageLayout$WeiboWallAdapter$5 implements View.OnClickListener {
  final ModulePageLayout$WeiboWallAdapter this$1;
  final ModuleItem val$item;

  @Override
  public void onClick(View view)
  {
    if (val$item.actions != null && val$item.actions.size() > 0) {
      // The first action is the fallback; the first one marked default replaces it.
      ActionItem item = (ActionItem)val$item.actions.get(0);
      for(int i=0;i<val$item.actions.size();i++)
      {
      	if(((ActionItem)val$item.actions.get(i)).isDefault)
      	{
      		item=(ActionItem)val$item.actions.get(i);
      		break;
      	}
      }
      // With more than one action the default is ignored and the whole item is passed on.
      if (val$item.actions.size() > 1) {
        Intent intent = new Intent(this$1.context, ContentActivityGroup.class);
        intent.putExtra("mitem", val$item);
        this$1.context.startActivity(intent);
        return;
      }
      if (val$item.actions.size() == 1 && item != null)
        ActionLauncher.launchActionFromContext(this$1.context, item);
    }
  }

  ModulePageLayout$WeiboWallAdapter$5(ModulePageLayout$WeiboWallAdapter adapter, ModuleItem moduleitem)
  {
    this$1 = adapter;
    val$item = moduleitem;
  }
}
