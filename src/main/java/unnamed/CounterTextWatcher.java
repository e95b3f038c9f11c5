/*
 * Shows a live character count beside an edit box, in the normal colour up to 140 characters and
 * in red when the text is cut back to 140.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.R;

public final class CounterTextWatcher implements TextWatcher{

	private ActionActivity activity;
	private ActionModel1Layout holder;
	
	public CounterTextWatcher(ActionActivity activity,
			ActionModel1Layout holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onTextChanged(CharSequence s,int start,int before,int count){
		ActionModel1Layout.getNumTextView(holder).setText(ActionModel1Layout.getEditText(holder).getText().length()
				+ activity.getResources().getString(R.string.sendnum));
		// setText re-fires this watcher with the 140-character text, and that inner pass shows 140
		// in the normal colour; control then returns here and turns the counter red, so typing a
		// 141st character leaves "140" shown in red.
		if (ActionModel1Layout.getEditText(holder).getText().length() > 140) {
			ActionModel1Layout.getEditText(holder).setText(ActionModel1Layout.getEditText(holder).getText().subSequence(0, 140));
			ActionModel1Layout.getNumTextView(holder).setTextColor(Color.RED);
		} else {
			ActionModel1Layout.getNumTextView(holder).setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {	
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (ActionModel1Layout.getEditText(holder).getText().length() > 140) {
			ActionModel1Layout.getEditText(holder).getText().subSequence(0, 140);
		}
		
	}
}
