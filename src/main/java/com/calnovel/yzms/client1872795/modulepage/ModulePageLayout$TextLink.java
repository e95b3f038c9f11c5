package com.calnovel.yzms.client1872795.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.FrameTextView;

/**
 * Link row inflated from the same layout as the label, with no styling applied here.
 */
class ModulePageLayout$TextLink extends LinearLayout {
	FrameTextView text;
  final ModulePageLayout this$0;

  public ModulePageLayout$TextLink(ModulePageLayout layout,Context context)
  {
    super(context);
    this$0=layout;
    inflate(context,R.layout.module_text,this);
    text=(FrameTextView)findViewById(R.id.moduleimage_text);
  }
}
