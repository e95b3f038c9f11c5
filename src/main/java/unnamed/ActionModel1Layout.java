/*
 * Inflates R.layout.action_model_1 into this LinearLayout and keeps four of its views: an image, a
 * button, an edit field and a text view. The fields are private and set once in the constructor.
 * Other code reaches them only through the static getters, passing the layout in.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.R;

public final class ActionModel1Layout extends LinearLayout {        	
    private ImageView imageView;
    private Button sendButton;
    private EditText editText;
    private TextView numTextView;
    
    public static ImageView getImageView(ActionModel1Layout actionModel1Layout) {
		return actionModel1Layout.imageView;
	}

	public static EditText getEditText(ActionModel1Layout actionModel1Layout) {
		return actionModel1Layout.editText;
	}
	
	public static TextView getNumTextView(ActionModel1Layout actionModel1Layout) {
		return actionModel1Layout.numTextView;
	}
	
	public static Button getSendButton(ActionModel1Layout actionModel1Layout) {
		return actionModel1Layout.sendButton;
	}

	public ActionModel1Layout(ActionActivity activity, Context context) {
        super(context);    

        inflate(context, R.layout.action_model_1, this);
        // Each id must exist in action_model_1 with the cast type. A view of another type throws
        // ClassCastException here, and a missing id leaves the field null.
        imageView  = (ImageView) findViewById(R.id.action_model_img); 
        sendButton  = (Button) findViewById(R.id.action_model_send);  
        editText  = (EditText) findViewById(R.id.action_model_text);  
        numTextView = (TextView) findViewById(R.id.action_model_textnum);
                            
       
        
    }
}
