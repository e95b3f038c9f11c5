package unnamed;

import android.content.Context;
import android.content.Intent;

import com.calnovel.yzms.client1872795.ActionActivity;
import com.calnovel.yzms.client1872795.ShareActivity;

import java.net.URLEncoder;

/**
 * Runs one share request for the item at position, off the UI thread, and reports back through the
 * activity's handler.
 */
final class ShareRequestTask implements Runnable {
	private int position;

	ShareRequestTask(ShareItemClickListener shareitemclicklistener, int i){
		super();
		holder = shareitemclicklistener;
		position = i;
	}

	public final void run()
	{
		try
		{
			// The sharing flag drops repeated taps while a request is still in flight; every exit
			// path below clears it or finishes the activity.
			if (ShareActivity.isSharing(holder.activity))
				return;
			ShareActivity.setSharing(holder.activity, true);
			ShareActivity shareactivity = holder.activity;
			Context context = holder.activity.getBaseContext();
			String actionItem = ShareActivity.getActionItem(holder.activity).toParamString();
			String title = ShareActivity.getShareTitle(holder.activity);
			// position indexes the activity's share item list, so it must be valid for that list
			// or the catch block handles the exception.
			int shareType = ((ShareItem)ShareActivity.getShareItems(holder.activity).get(position)).shareType;
			String imageUrl = ShareActivity.getImageUrl(holder.activity);
			String description = ShareActivity.getDescription(holder.activity);
			String url = (new StringBuilder(String.valueOf(ApiParams.resolveApiUrl(context, "")))).append("/content/share2aiidnew.").append(ApiParams.format).append("?ActionItem=").append(URLEncoder.encode(actionItem)).append("&title=").append(URLEncoder.encode(title)).append("&sharetype=").append(shareType).append("&imgurl=").append(URLEncoder.encode(imageUrl)).append("&description=").append(URLEncoder.encode(description)).append(ApiParams.buildQueryString(context)).toString();
			JsonObject response = HttpJsonClient.loadJsonCached(context, url, 0, true, false);
			ShareActivity.setShareResponse(shareactivity, new ActionListResponse(response));
			// the response either asks for a form to be filled in or only carries a message
			if (ShareActivity.getShareResponse(holder.activity).result.success){
				// When a form is needed, the response is handed to ActionActivity and this
				// activity finishes, so the sharing flag is left set.
				Intent intent = new Intent(holder.activity.getBaseContext(), ActionActivity.class );
				intent.putExtra("ApiFormShowList", new FormSection(response));
				intent.putExtra("IsForShare", true);
				intent.putExtra("ShareType", ((ShareItem)ShareActivity.getShareItems(holder.activity).get(position)).shareType);
				holder.activity.startActivity(intent);
				ShareActivity.getProgressDialog(holder.activity).dismiss();
				holder.activity.finish();
			} else {
				ShareActivity.setSharing(holder.activity, false);
				// The message is shown through the handler because UI work cannot run on this
				// worker thread.
				ShareActivity.getHandler(holder.activity).post(new ShareTaskSuccess(this));
			}
		} catch (Exception exception) {
			// Any failure, including a bad position or a network error, dismisses the dialog,
			// clears the flag and shows the exception message.
			ShareActivity.getProgressDialog(holder.activity).dismiss();
			ShareActivity.setSharing(holder.activity, false);
			ShareActivity.getHandler(holder.activity).post(new ShareTaskError(this, exception));
			exception.printStackTrace();
		}
	}
	final ShareItemClickListener holder;
}
