package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

import java.util.ArrayList;

/**
 * Adapter for the replies or comments under a post: WeiboStatus rows, and a trailing SeeMoreItem
 * row while another page exists. The list is the one handed in, and the page's parts add to and
 * remove from items directly.
 */
public final class WeiboDetailListAdapter extends BaseAdapter {
	final WeiboDetailPageActivity activity;
	Context context;
	ArrayList items;
	private LayoutInflater inflater;

	/**
	 * items is kept by reference; rows added elsewhere show only after the list is notified or the
	 * adapter is set again.
	 */
	public WeiboDetailListAdapter(WeiboDetailPageActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The position is the id, so ids shift when rows are added or removed.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		Object entry = items.get(position);
		// items mixes SeeMoreItem and WeiboStatus; any other type fails the cast below.
		if (entry instanceof SeeMoreItem) {
			// The see-more row is inflated fresh and carries no holder, so it is never reused
			// for a post.
			View row = inflater.inflate(android.R.layout.simple_list_item_1, null);
			((TextView) row.findViewById(android.R.id.text1)).setText(((SeeMoreItem) entry).text);
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					loadNextPage();
				}
			});
			return row;
		}

		WeiboStatus item = (WeiboStatus) entry;
		View row = convertView;
		WeiboViewHolder holder;
		// A recycled see-more row has no WeiboViewHolder tag, so a fresh post row is inflated
		// instead.
		if (row == null || !(row.getTag() instanceof WeiboViewHolder)) {
			holder = new WeiboViewHolder();
			// Inflated without a parent, so the root layout params from the layout file are not
			// applied.
			row = inflater.inflate(R.layout.listitemfull_weibo, null);
			holder.avatar = (ImageView) row.findViewById(R.id.Avatar);
			holder.picture = (ImageView) row.findViewById(R.id.Picture);
			holder.name = (TextView) row.findViewById(R.id.Name);
			holder.createTime = (TextView) row.findViewById(R.id.CreateTime);
			holder.content = (TextView) row.findViewById(R.id.Content);
			holder.commentNumber = (TextView) row.findViewById(R.id.CommentNumber);
			holder.forwardNumber = (TextView) row.findViewById(R.id.ForwardNumber);
			holder.reTweetLayout = (RelativeLayout) row.findViewById(R.id.reTweet);
			holder.reTweetName = (TextView) row.findViewById(R.id.reTweetName);
			holder.reTweetContent = (TextView) row.findViewById(R.id.reTweetContent);
			holder.reTweetPicture = (ImageView) row.findViewById(R.id.reTweetPicture);
			row.setTag(holder);
		} else {
			holder = (WeiboViewHolder) row.getTag();
		}

		// Every field is shown or hidden on each bind, so a recycled row keeps nothing of the
		// post it showed before.
		if (!item.user.avatarUrl.equals("")) {
			holder.avatar.setVisibility(View.VISIBLE);
			// 32 dp square, as in the person page's post list.
			int size = DisplayUtil.dipToPx(context, 32.0f);
			activity.imageDownload.download(context,
					AppUtils.buildSizedImageUrl(context, item.user.avatarUrl, size, size),
					holder.avatar, activity.graybmp32, 0, 0, null, 0);
		} else {
			holder.avatar.setVisibility(View.GONE);
		}
		// user, info and segments are read without a check, so every WeiboStatus must carry them.
		showText(holder.name, item.user.name);
		showText(holder.createTime, item.info);
		showSegments(holder.content, item.segments);
		showPicture(holder.picture, item.image);

		if (item.retweeted != null) {
			holder.reTweetLayout.setVisibility(View.VISIBLE);
			// For example, a user named abc shows as "@abc:".
			holder.reTweetName.setText("@" + item.retweeted.user.name + ":");
			showSegments(holder.reTweetContent, item.retweeted.segments);
			showPicture(holder.reTweetPicture, item.retweeted.image);
		} else {
			holder.reTweetLayout.setVisibility(View.GONE);
		}

		// The count follows the label with no separator; a count of 12 shows right after the label
		// text.
		holder.commentNumber.setText(activity.getString(R.string.comment) + item.commentCount);
		holder.forwardNumber.setText(activity.getString(R.string.forward) + item.forwardCount);
		return row;
	}

	private void showText(TextView view, String text) {
		// text must be non-null; equals on null would throw.
		if (!text.equals("")) {
			view.setVisibility(View.VISIBLE);
			view.setText(text);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	private void showSegments(TextView view, ArrayList segments) {
		// segments must be non-null; an empty list hides the view.
		if (segments.size() > 0) {
			view.setVisibility(View.VISIBLE);
			WeiboDetailPageActivity.setRichText(activity, segments, view);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	private void showPicture(ImageView view, WeiboStatus.Image image) {
		if (image != null && !image.url.equals("")) {
			view.setVisibility(View.VISIBLE);
			// 150 dp wide; the height follows the picture.
			int width = DisplayUtil.dipToPx(context, 150.0f);
			activity.imageDownload.download(context,
					AppUtils.buildSizedImageUrl(context, image.url, width, 0),
					view, activity.graybmp, 0, 0, null, 0);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * The see-more row: the list shown (replies in state 1, comments in state 2) gets its next
	 * page from its own action, loaded by the paged loader on a worker thread; PageAppender adds
	 * the rows and closes the dialog.
	 */
	private void loadNextPage() {
		WeiboDetail detail = WeiboDetailPageActivity.getDetailHolder(activity).content.detail;
		// Any state other than 2 takes the replies list.
		ListSection list = WeiboDetailPageActivity.getState(activity) == 2 ? detail.comments : detail.replies;
		// list.action is the next page; a see-more row is only added when it is non-null.
		WeiboDetailPageActivity.setCurrentItem(activity, list.action);
		WeiboDetailPageActivity.getProgressDialog(activity).show();
		// The load runs off the UI thread, and the dialog shown above stays up until it finishes.
		new Thread(WeiboDetailPageActivity.getPagedLoadTask(activity)).start();
	}
}
