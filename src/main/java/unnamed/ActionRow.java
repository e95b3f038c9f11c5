/*
 * Plain holder tying a form field to the view built for it and its index. The public list is not
 * set by the constructor and starts as null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionRow {
    public FormField     info;
    
    // 视图
    public View          view;
    
    // 数组序号
    public int           position;
    
    // 子項
    public ArrayList     list;
    
    
    public ActionRow(FormField info, View view, int position) {
      this.info     = info;
      this.view     = view;
      this.position = position;      
    }
}
