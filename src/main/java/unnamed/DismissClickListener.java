package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(FileChooserChromeClient filechooserchromeclient) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
