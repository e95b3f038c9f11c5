package com.calnovel.yzms.client1872795.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.calnovel.yzms.client1872795.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AlertDialogClickListener;

/**
 * Shows a server message ("ReturnCode") in a dialog with the action that came with it
 * ("ActionItem"). An action that opens no screen of its own (ActionLauncher gives no intent for
 * it) is a result: pressing the button ends this screen with the action's UIControl as result
 * code (see AlertDialogClickListener). Any other action is launched by the button.
 */
public class AlertDialogActivity extends Activity {
	private ActionItem action;
	private int resultType;
	private boolean resultMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// 0 when the extra is absent.
		this.resultType = getIntent().getIntExtra("UIControl", 0);
		// Type 4 is fetched before it opens anything, so it is launched like a screen.
		this.resultMode = this.action != null && this.action.type != 4
				&& ActionLauncher.createActionIntent(this, this.action, "") == null;
		String message = getIntent().getStringExtra("ReturnCode");

		AlertDialog dialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setPositiveButton(R.string.ensure, new AlertDialogClickListener(this))
				.create();
		// Back closes the dialog and this screen without a result.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				finish();
			}
		});
		// After a launched action nothing is left to show here; in result mode the click
		// listener decides.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (!AlertDialogActivity.this.resultMode) {
					finish();
				}
			}
		});
		dialog.show();
	}

	public static ActionItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}

	public static int getResultType(AlertDialogActivity activity) {
		return activity.resultType;
	}

	public static boolean isResultMode(AlertDialogActivity activity) {
		return activity.resultMode;
	}
}
