/*
 * Runs one share request for the chosen grid position, guarded by the activity's sharing flag so a
 * request arriving while the flag is set returns at once. It builds a URL from the activity's
 * action item, title, the chosen share type, image URL and description, loads the JSON, and stores
 * it as the share response. On success it opens ActionActivity with a form built from the response
 * and finishes the share screen. Otherwise, or on any exception, it clears the flag and posts a
 * message runnable to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable {
	private int position;

	ShareRequestTask(ShareItemClickListener listener, int position){
		super();
		this.listener = listener;
		this.position = position;
	}

	public final void run()
	{
		try
		{
			if (ShareActivity.isSharing(listener.activity))
				return;
			ShareActivity.setSharing(listener.activity, true);
			ShareActivity activity = listener.activity;
			Context context = listener.activity.getBaseContext();
			String actionItem = ShareActivity.getActionItem(listener.activity).toParamString();
			String title = ShareActivity.getShareTitle(listener.activity);
			int shareType = ShareActivity.getShareItems(listener.activity).get(position).shareType;
			String imageUrl = ShareActivity.getImageUrl(listener.activity);
			String description = ShareActivity.getDescription(listener.activity);
			// Each free-text value is URL-encoded before being appended, and the shared query
			// parameters from buildQueryString come last.
			String url = (new StringBuilder(String.valueOf(ApiParams.resolveApiUrl(context, "")))).append("/content/share2aiidnew.").append(ApiParams.format).append("?ActionItem=").append(URLEncoder.encode(actionItem)).append("&title=").append(URLEncoder.encode(title)).append("&sharetype=").append(shareType).append("&imgurl=").append(URLEncoder.encode(imageUrl)).append("&description=").append(URLEncoder.encode(description)).append(ApiParams.buildQueryString(context)).toString();
			JsonObject response = HttpJsonClient.loadJsonCached(context, url, 0, true, false);
			ShareActivity.setShareResponse(activity, new ActionListResponse(response));
			// the response either asks for a form to be filled in or only carries a message
			if (ShareActivity.getShareResponse(listener.activity).result.success){
				Intent intent = new Intent(listener.activity.getBaseContext(), ActionActivity.class );
				intent.putExtra("ApiFormShowList", new FormSection(response));
				intent.putExtra("IsForShare", true);
				intent.putExtra("ShareType", ShareActivity.getShareItems(listener.activity).get(position).shareType);
				listener.activity.startActivity(intent);
				ShareActivity.getProgressDialog(listener.activity).dismiss();
				listener.activity.finish();
			} else {
				// The flag is cleared before the message is posted, so another item can be picked
				// afterwards.
				ShareActivity.setSharing(listener.activity, false);
				ShareActivity.getHandler(listener.activity).post(new ShareTaskSuccess(this));
			}
		} catch (Exception exception) {
			// Dismissed here as well so a failure at any step does not leave the progress dialog
			// showing.
			ShareActivity.getProgressDialog(listener.activity).dismiss();
			ShareActivity.setSharing(listener.activity, false);
			ShareActivity.getHandler(listener.activity).post(new ShareTaskError(this, exception));
			exception.printStackTrace();
		}
	}
	final ShareItemClickListener listener;
}
