package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class FinishClickListener3 implements View.OnClickListener {
	private ContentLayout owner;

	FinishClickListener3(ContentLayout owner, ContentShowActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		this.owner.activity.finish();
	}
}
