package com.calnovel.yzms.client1872795.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.FrameTextView;

import unnamed.ModuleStyle;

/**
 * Label row for a module; holds the outer layout so it can read screen width and colour schema.
 */
class ModulePageLayout$TextLabel extends LinearLayout {
  FrameTextView text;
  final ModulePageLayout this$0;

  public ModulePageLayout$TextLabel(ModulePageLayout layout,Context context,ModuleStyle moduleStyle,boolean isNav)
  {
    super(context);
    this$0=layout;
    inflate(context,R.layout.module_text,this);
    text=(FrameTextView)findViewById(R.id.moduleimage_text);
    if(moduleStyle.columnCount>0&&moduleStyle.displayMode>1)
    {
      // Width splits the screen less 10px margin on each side across columns, minus 3px; e.g.
      // 720px, 3 columns gives (720-20)/3-3 = 230.
      text.getLayoutParams().width=(layout.screenWidth-10*2)/moduleStyle.columnCount-3;
      if(moduleStyle.displayMode==3)
        text.setSingleLine(true);
    }
    text.applyStyle(moduleStyle,isNav?1:2,layout.colorSchema);
    if(isNav)
      text.setTextColor(moduleStyle.navTextColor);
    else
      text.setTextColor(moduleStyle.textColor);
    text.setTextSize(15F);
    text.setPadding(10, 10, 10, 10);
    switch(moduleStyle.alignment)
    {
    default:
      break;

    case 1: // '\001'
      // Gravity 17 is center, 19 is center-vertical with left, 21 is center-vertical with right;
      // other alignment values keep the layout default.
      text.setGravity(17);
      break;

    case 2: // '\002'
      text.setGravity(19);
      break;

    case 3: // '\003'
      text.setGravity(21);
      break;
    }
  }
}
