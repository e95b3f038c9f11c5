/*
 * Runs a post's action when its row in the detail page list is clicked, launching it from the
 * adapter's context.
 */
package unnamed;

import android.view.View;

final class PersonWeiboItemClickListener implements View.OnClickListener {
	private PersonWeiboListAdapter adapter;
	private WeiboPost item;

	PersonWeiboItemClickListener(PersonWeiboListAdapter adapter, WeiboPost post) {
		this.adapter = adapter;
		this.item = post;
	}

	public final void onClick(View view) {
		ActionLauncher.launchActionFromContext(this.adapter.context,
				this.item.action);
	}
}
