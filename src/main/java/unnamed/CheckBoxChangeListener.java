/*
 * Keeps one StringPair per form field in the activity's checkedItems list, with the field name as
 * key and a comma-terminated list of ticked option values as value. Each tick or untick first
 * notifies the activity, then reads the option from the button's tag and adds or removes its
 * value.
 */
package unnamed;

import android.widget.CompoundButton;

import com.calnovel.yzms.client1872795.ActionActivity;

public final class CheckBoxChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{

	private ActionActivity activity;
	private FormField item;
	
	public CheckBoxChangeListener(ActionActivity activity,
			FormField item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ActionActivity.onControlUsed(activity);
		
		FormOption op=(FormOption)buttonView.getTag();
		
		if (isChecked) {
			boolean hasEntry = false;
			if (activity.checkedItems!= null && activity.checkedItems.size()>0) {
				for (int i = 0; i < activity.checkedItems.size(); i++) {
					if (((StringPair) activity.checkedItems.get(i)).key.equals(item.name)) {
						hasEntry = true;
						if (((StringPair) activity.checkedItems.get(i)).value.indexOf(op.value)<0) {
							((StringPair) activity.checkedItems.get(i)).value+=(op.value+",");
						}
					}
				}
			}
			// Every entry whose key matches the field is updated, so hasEntry is only false when
			// no entry for this field exists yet.
			if (!hasEntry) {
				// Without an entry for this field, a new one is created holding "value,".
				activity.checkedItems.add(new StringPair(activity, item.name, op.value+","));
			}
		}
		else{
			// Unticking removes "value," from the entry's text, e.g. "a,b," becomes "a," when b is
			// unticked; the entry itself stays, even when its value ends up empty.
			for (int i = 0; i < activity.checkedItems.size(); i++) {
				if (((StringPair) activity.checkedItems.get(i)).key.equals(item.name)
						&& ((StringPair) activity.checkedItems.get(i)).value.indexOf(op.value)>=0) {
					
					((StringPair) activity.checkedItems.get(i)).value=((StringPair) activity.checkedItems.get(i)).value.replace(op.value+",","");
				}
			}
			
		}

	}

}
