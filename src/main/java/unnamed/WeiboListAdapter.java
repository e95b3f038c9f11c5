/*
 * Binds the activity's content list of ListEntry objects to rows in one of two layouts. An entry
 * whose content has type 2 gets a listitemfull_weibo row, filled with name, time, text, comment
 * and forward counts, avatar, and either a retweet block or its own picture. Every other entry
 * gets a freshly inflated listitemfull row with icon, thumbnail, title, summary, date and an
 * action button built from its non-default actions. A final step turns a SimpleTextItem into a
 * load-more row while the activity is not loading. Every other entry opens its default action when
 * tapped.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.MyGridImageView;

import java.util.ArrayList;

/**
 * Adapter for the full-screen list whose entries are ListEntry objects; entries carrying a weibo
 * of type 2 get a recycled weibo row, everything else gets a freshly inflated generic row.
 */
public final class WeiboListAdapter extends BaseAdapter {
	final CListFullActivity activity;

	/**
	 * Read once from getContentItems at construction. WeiboActionClickListener removes entries
	 * from that list and installs a new adapter rather than notifying this one.
	 */
	ArrayList items;

	Context context;

	private LayoutInflater inflater;

	WeiboListAdapter(CListFullActivity activity, Context context) {
		this.activity = activity;
		items = CListFullActivity.getContentItems(activity);
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		WeiboViewHolder viewHolder;

		View row = convertView;

		ListEntry item = (ListEntry) items.get(position);
		if (item != null) {
			// Becomes true only after the type-2 branch has filled a weibo row. Null content, type
			// 0, type 1 and any other type leave it false and fall through to the generic row.
			boolean weiboSet = false;
			if (item.content != null && item.content.type != 0) {
				switch (item.content.type) {
				case 1:
					break;
				case 2:
					// A convertView is reused only when its tag holds a WeiboViewHolder. Generic
					// rows built here never set a tag, so they are never reused as weibo rows;
					// instead a new weibo row is inflated and its holder is cached in the tag.
					if (convertView == null || convertView.getTag() == null
							|| !(convertView.getTag() instanceof WeiboViewHolder)) {
						viewHolder = new WeiboViewHolder();
						// Inflated with a null parent, so the XML root's layout params are not
						// resolved against the list.
						row = this.inflater.inflate(
								R.layout.listitemfull_weibo, null);

						viewHolder.avatar = (ImageView) row
								.findViewById(R.id.Avatar);
						viewHolder.picture = (ImageView) row
								.findViewById(R.id.Picture);
						viewHolder.name = (TextView) row.findViewById(R.id.Name);
						viewHolder.createTime = (TextView) row
								.findViewById(R.id.CreateTime);
						viewHolder.content = (TextView) row
								.findViewById(R.id.Content);
						viewHolder.commentNumber = (TextView) row
								.findViewById(R.id.CommentNumber);
						viewHolder.forwardNumber = (TextView) row
								.findViewById(R.id.ForwardNumber);

						viewHolder.reTweetLayout = (RelativeLayout) row
								.findViewById(R.id.reTweet);
						viewHolder.reTweetName = (TextView) row
								.findViewById(R.id.reTweetName);
						viewHolder.reTweetContent = (TextView) row
								.findViewById(R.id.reTweetContent);
						viewHolder.reTweetPicture = (ImageView) row
								.findViewById(R.id.reTweetPicture);
						row.setTag(viewHolder);
					} else
						viewHolder = (WeiboViewHolder) convertView.getTag();

					// A recycled holder still shows the previous entry. For that reason every
					// field below, visibility included, is set again on every bind.
					if (!item.content.status.name.equals("")) {
						viewHolder.name.setVisibility(ImageView.VISIBLE);
						viewHolder.name.setText(Html.fromHtml(item.content.status.name));
					} else {
						viewHolder.name.setVisibility(View.GONE);
					}
					
					if (!item.content.status.createTime.equals("")) {
						viewHolder.createTime.setVisibility(ImageView.VISIBLE);
						viewHolder.createTime.setText(Html
								.fromHtml(item.content.status.createTime));
					} else {
						viewHolder.createTime.setVisibility(View.GONE);
					}

					if (!item.content.status.content.equals("")) {
						viewHolder.content.setVisibility(ImageView.VISIBLE);
						viewHolder.content.setText(Html
								.fromHtml(item.content.status.content));
					} else {
						viewHolder.content.setVisibility(View.GONE);
					}
					
					// Each count is appended directly after its localized label; no separator is
					// added here.
					viewHolder.commentNumber.setText(activity.getString(R.string.comment)
							+ item.content.status.commentCount);
					viewHolder.forwardNumber.setText(activity
							.getString(R.string.forward) + item.content.status.forwardCount);

					{
						if (!item.content.status.avatar.equals("")) {
							viewHolder.avatar.setVisibility(ImageView.VISIBLE);
							// The avatar is requested as a square. The value DisplayUtil.dipToPx
							// returns for 32 is passed as both width and height to
							// AppUtils.buildSizedImageUrl, and graybmp32 is passed to the
							// downloader.
							int mwidth = DisplayUtil.dipToPx(context, 32f);
							activity.imageDownload
									.download(context, AppUtils.buildSizedImageUrl(context,item.content.status.avatar, mwidth, mwidth), viewHolder.avatar, activity.graybmp32, 0, 0, null, 0);
						} else {
							viewHolder.avatar.setVisibility(ImageView.GONE);
						}
					}

					{
						// A retweet hides the row's own picture and shows the quoted author as
						// '@name:' followed by the quoted text, so only one image slot is filled
						// per row.
						if (item.content.status.retweet != null) {
							viewHolder.reTweetLayout.setVisibility(View.VISIBLE);
							viewHolder.picture.setVisibility(ImageView.GONE);
							viewHolder.reTweetName.setText("@"
									+ item.content.status.retweet.name + ":");
							viewHolder.reTweetContent
									.setText(item.content.status.retweet.content);
							if (!item.content.status.retweet.picture.equals("")) {

								viewHolder.reTweetPicture
										.setVisibility(ImageView.VISIBLE);
								// Width comes from 150 and the height argument is 0. A tap on this
								// picture goes to FullListRetweetImageClickListener.
								int mwidth = DisplayUtil.dipToPx(context, 150f);
								activity.imageDownload
										.download(context, AppUtils.buildSizedImageUrl(context,
												item.content.status.retweet.picture, mwidth,
												0),
												viewHolder.reTweetPicture,
												activity.graybmp, 0, 0, null, 0);
								viewHolder.reTweetPicture
										.setClickable(true);

								viewHolder.reTweetPicture
										.setOnClickListener(new FullListRetweetImageClickListener(
												this, item));

							} else {
								viewHolder.reTweetPicture
										.setVisibility(ImageView.GONE);
							}
						} else {
							viewHolder.reTweetLayout.setVisibility(View.GONE);
							if (!item.content.status.picture.equals("")) {
								viewHolder.picture
										.setVisibility(ImageView.VISIBLE);
								int mwidth = DisplayUtil.dipToPx(context, 150f);
								activity.imageDownload.download(context, AppUtils
										.buildSizedImageUrl(context, item.content.status.picture, mwidth,
												0), viewHolder.picture,
												activity.graybmp, 0, 0, null, 0);
								// The own picture uses the same 150-based width; tapping it goes
								// to ImageClickListener with this entry.
								viewHolder.picture.setClickable(true);

								viewHolder.picture
										.setOnClickListener(new ImageClickListener(
												this, item));

							} else {
								viewHolder.picture.setVisibility(ImageView.GONE);
							}
						}
					}
					weiboSet = true;

					break;
				}

				// Weibo rows always use listcolor1 and restore to it on release, unlike generic
				// rows, which alternate colours; other types get a generic row below.
				if (weiboSet) {
					// Each bind gets a fresh PressTouchListener, since a recycled weibo row keeps
					// the listener from its last use.
					row.setOnTouchListener(new PressTouchListener(this));

					row.setBackgroundColor(row.getResources().getColor(
							R.color.listcolor1));
				}

			}
			if (!weiboSet) {
				// Generic rows are never recycled: convertView is ignored and a new listitemfull
				// row is inflated on every call.
				AppUtils.printDebugLog("微博列表 view new");
				row = this.inflater.inflate(R.layout.listitemfull, null);
				row.findViewById(R.id.loading).setVisibility(ImageView.GONE);
				// The icon view is made visible even when the icon string is empty; in that case
				// no download is started for it.
				row.findViewById(R.id.listicon).setVisibility(ImageView.VISIBLE);
				if (!item.icon.equals("")) {
					ImageView iconImageView = (ImageView) row
							.findViewById(R.id.listicon);
					// The icon keeps its natural size: both layout dimensions become WRAP_CONTENT,
					// and the URL is built with 0 for width and height.
					iconImageView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
					iconImageView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
					activity.imageDownload.download(context, AppUtils.buildSizedImageUrl(context,item.icon, 0, 0),
							iconImageView, activity.graybmp, 0, 0, null, 0);
				}
				if (!item.image.equals("")) {
					// 如果是图片则先显示灰色
					MyGridImageView myiimgsmall = (MyGridImageView) row
							.findViewById(R.id.imgsmall);
					myiimgsmall.setVisibility(ImageView.VISIBLE);
					// The thumbnail URL asks for 90 by 90; tapping it opens
					// ImageViewerClickListener with the entry's image.
					activity.imageDownload.download(context, AppUtils.buildSizedImageUrl(context,item.image,
							90, 90), myiimgsmall, activity.graybmp, 0, 0, null, 0);
					myiimgsmall.setClickable(true);

					myiimgsmall
							.setOnClickListener(new ImageViewerClickListener(this,
									item));

				} else {
					row.findViewById(R.id.imgsmall)
							.setVisibility(ImageView.GONE);
				}

				TextView titleView = (TextView) row.findViewById(R.id.title);
				titleView.setVisibility(ImageView.VISIBLE);
				titleView.setText(Html.fromHtml(item.title));

				// Summary and date accept null as well as empty. Title, icon and image are
				// dereferenced directly, so they must be non-null here.
				if (item.summary == null || item.summary.equals("")) {
					row.findViewById(R.id.summary).setVisibility(View.GONE);
				} else {
					TextView summaryView = (TextView) row
							.findViewById(R.id.summary);
					summaryView.setText(Html.fromHtml(item.summary));
					summaryView.setVisibility(ImageView.VISIBLE);
				}

				if (item.date != null && !item.date.equals("")) {
					TextView distanceView = (TextView) row
							.findViewById(R.id.adddate);
					distanceView.setText(Html.fromHtml(item.date));
					distanceView.setVisibility(ImageView.VISIBLE);
				} else {
					row.findViewById(R.id.adddate).setVisibility(View.GONE);
				}
				// Only non-default actions count, because a row tap already runs the default
				// action through WeiboItemClickListener. For example, [D*, X, Y] counts 2 and gets
				// a '>>' button, while [D*, X] counts 1 and gets a button titled X.
				int actionCount = 0;
				for (int i = 0; i < item.actions.size(); i++)
					if (!((ActionItem) item.actions.get(i)).isDefault)
						actionCount++;
				Button actionButton = (Button) row.findViewById(R.id.actionbtn);
				// Two or more non-default actions open a chooser; exactly one goes on the button.
				if (actionCount > 1) {
					actionButton.setVisibility(ImageView.VISIBLE);
					actionButton.setText(">>");
					actionButton
							.setOnClickListener(new WeiboActionsClickListener(this,
									item));
				} else if (actionCount == 1) {
					// A second pass finds that one non-default action, titles the button with it
					// and binds it; the break stops at the first match.
					for (int i = 0; i < item.actions.size(); i++)
						if (!((ActionItem) item.actions.get(i)).isDefault) {
							actionButton.setVisibility(ImageView.VISIBLE);
							actionButton
									.setText(((ActionItem) item.actions.get(i)).title);
							ActionItem actionItem = (ActionItem) item.actions.get(i);
							actionButton
									.setOnClickListener(new WeiboActionClickListener(
											this, actionItem, item));
							break;
						}
				} else {
					actionButton.setVisibility(ImageView.GONE);
				}

				// Generic rows alternate by parity: position 1 gets listcolor1 and position 2 gets
				// listcolor2. WeiboRowTouchListener restores the same colour after a press.
				row.setOnTouchListener(new WeiboRowTouchListener(this,
						position));
				if (position % 2 == 1)
					row.setBackgroundColor(row.getResources().getColor(
							R.color.listcolor1));
				else
					row.setBackgroundColor(row.getResources().getColor(
							R.color.listcolor2));
			}

			// Runs for both row kinds after binding. A SimpleTextItem's icon is swapped for a
			// transparent drawable so only its title shows. While the activity is loading, no
			// listener is set on that row here.
			if (item instanceof SimpleTextItem) {
				CListFullActivity listActivity = (CListFullActivity) context;
				if (!listActivity.loading) {

					((ImageView) row.findViewById(R.id.listicon))
							.setImageResource(R.drawable.transparent);

					TextView titleView = (TextView) row.findViewById(R.id.title);
					titleView.setVisibility(ImageView.VISIBLE);
					titleView.setText(Html.fromHtml(item.title));

					row.findViewById(R.id.summary).setVisibility(View.GONE);

					row.setOnClickListener(new FullListLoadMoreClickListener(this));
				}
			} else {

				// Every entry that is not a SimpleTextItem, weibo or generic, becomes clickable
				// and runs its default action through WeiboItemClickListener.
				row.setClickable(true);
				row.setOnClickListener(new WeiboItemClickListener(this, item));
			}
		}
		// A null entry skips all binding and returns convertView as it was passed in.
		return row;
	}
}
