/*
 * Inflates R.layout.action_uploadimg into this LinearLayout and keeps four of its views: two
 * container layouts, an image view and a delete button. The fields are private and set once in the
 * constructor. Other code reaches them only through the static getters, passing the layout in.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.R;

public final class ActionUploadImgLayout extends LinearLayout {        	
    private RelativeLayout uploadLayout;
    private RelativeLayout selectLayout;
    private ImageView showImage;
    private Button deleteButton;
    
    public static ImageView getShowImage(ActionUploadImgLayout actionUploadImgLayout) {
		return actionUploadImgLayout.showImage;
	}

	public static Button getDeleteButton(ActionUploadImgLayout actionUploadImgLayout) {
		return actionUploadImgLayout.deleteButton;
	} 
	
	public static RelativeLayout getUploadLayout(ActionUploadImgLayout actionUploadImgLayout) {
		return actionUploadImgLayout.uploadLayout;
	}
	
	public static RelativeLayout getSelectLayout(ActionUploadImgLayout actionUploadImgLayout) {
		return actionUploadImgLayout.selectLayout;
	}

	public ActionUploadImgLayout(ActionActivity activity, Context context) {
        super(context);    

        inflate(context, R.layout.action_uploadimg, this);
        // Each id must exist in action_uploadimg with the cast type. A view of another type throws
        // ClassCastException at construction, and a missing id leaves the field null.
        uploadLayout  = (RelativeLayout) findViewById(R.id.uploadimglayout); 
        selectLayout  = (RelativeLayout) findViewById(R.id.selectimglayout);
        showImage  = (ImageView) findViewById(R.id.showimg);  
        deleteButton  = (Button) findViewById(R.id.delete);  
        
    }
}
