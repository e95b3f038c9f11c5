package unnamed;

import android.view.View;

/**
 * Launches the post's action with the adapter's context when its row is clicked.
 */
final class WeiboItemClickListener2 implements View.OnClickListener {
	private WeiboListAdapter2 adapter;
	private WeiboPost item;

	WeiboItemClickListener2(WeiboListAdapter2 adapter, WeiboPost post) {
		this.adapter = adapter;
		this.item = post;
	}

	public final void onClick(View view) {
		ActionLauncher.launchActionFromContext(this.adapter.context,
				this.item.action);
	}
}
