/*
 * Supplies the post rows of a person detail page from a list of WeiboPost items. getView reuses a
 * row only if its tag is a WeiboItemHolder, then shows or hides each field, treating an empty
 * string as absent. A post's own picture takes the place of its retweet block. Images load as
 * square sized URLs through the activity's imageDownload, with graybmp as the placeholder. Each
 * bind attaches fresh touch and click listeners that carry the current post.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

public final class PersonWeiboListAdapter extends BaseAdapter {
	/**
	 * Package-visible so the click listeners can use it to start activities and launch actions.
	 */
	Context context;
	private PersonDetailPageActivity activity;
	private ArrayList items;
	private LayoutInflater inflater;

	PersonWeiboListAdapter(PersonDetailPageActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// The id is simply the position, so it changes when the list order changes.
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		WeiboPost post = (WeiboPost) this.items.get(position);
		WeiboItemHolder holder;
		// A null entry returns the given view unchanged, which may be null.
		if (post == null) {
			return view;
		} else {
			// The instanceof check makes a view tagged with another holder type get a new inflated
			// row instead of a failing cast.
			if ((view == null) || (view.getTag() == null)
					|| (!(view.getTag() instanceof WeiboItemHolder))) {
				// The byte argument only selects the package-visible constructor.
				holder = new WeiboItemHolder(this, (byte) 0);
				view = this.inflater.inflate(
						R.layout.detailpage_weiboperson_item, null);
				holder.avatar = (ImageView) view
						.findViewById(R.id.avatar);
				holder.name = ((TextView) view
						.findViewById(R.id.name));
				holder.content = ((TextView) view
						.findViewById(R.id.Content));
				holder.picture = ((ImageView) view
						.findViewById(R.id.Picture));
				holder.reTweet = ((RelativeLayout) view
						.findViewById(R.id.reTweet));
				holder.reTweetName = ((TextView) view
						.findViewById(R.id.reTweetName));
				holder.reTweetContent = ((TextView) view
						.findViewById(R.id.reTweetContent));
				holder.reTweetPicture = ((ImageView) view
						.findViewById(R.id.reTweetPicture));
				holder.createTime = ((TextView) view
						.findViewById(R.id.CreateTime));
				holder.commentNumber = ((TextView) view
						.findViewById(R.id.CommentNumber));
				holder.forwardNumber = ((TextView) view
						.findViewById(R.id.ForwardNumber));
				view.setTag(holder);
			} else {
				holder = (WeiboItemHolder) view.getTag();
			}
			// Empty strings mean absent: each field is hidden or shown.
			if (!post.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				// 32 dp is converted to pixels and used as both width and height, so the requested
				// avatar is square.
				int avatarSize = DisplayUtil.dipToPx(this.context, 32.0F);
				String avatarUrl = AppUtils.buildSizedImageUrl(this.context,
						post.avatarUrl, avatarSize, avatarSize);
				this.activity.imageDownload.download(this.context, avatarUrl, holder.avatar,
						this.activity.graybmp, 0, 0, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			if (!post.name.equals("")) {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(post.name);
			} else {
				holder.name.setVisibility(View.GONE);
			}
			if (!post.content.equals("")) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(post.content);
			} else {
				holder.content.setVisibility(View.GONE);
			}
			// The counts are the retweet's; a row without a shown retweet shows none.
			holder.commentNumber.setText("");
			holder.forwardNumber.setText("");
			// A post with its own picture hides the retweet block even when it has a retweet, so
			// the counts stay blank; a post with both shows only the picture.
			if (!post.pictureUrl.equals("")) {
				holder.picture.setVisibility(View.VISIBLE);
				holder.reTweet.setVisibility(View.GONE);
				int pictureSize = DisplayUtil.dipToPx(this.context, 150.0F);
				String pictureUrl = AppUtils.buildSizedImageUrl(this.context,
						post.pictureUrl, pictureSize, pictureSize);
				this.activity.imageDownload.download(this.context, pictureUrl, holder.picture,
						this.activity.graybmp, 0, 0, null, 0);
				// The listener is set on every bind, so a recycled row opens the current post's
				// picture.
				holder.picture.setOnClickListener(new PersonWeiboImageClickListener(this, post));
			} else {
				// With neither a picture nor a retweet, both blocks are hidden and only the text
				// fields can show.
				if (post.retweet == null) {
					holder.reTweet.setVisibility(View.GONE);
					holder.picture.setVisibility(View.GONE);
				} else {
					holder.reTweet.setVisibility(View.VISIBLE);
					holder.picture.setVisibility(View.GONE);
					if (post.retweet != null) {
						RetweetInfo retweet = post.retweet;
						if (!retweet.name.equals("")) {
							holder.reTweetName.setVisibility(View.VISIBLE);
							holder.reTweetName
									.setText(retweet.name);
						} else {
							holder.reTweetName.setVisibility(View.GONE);
						}
						if (!retweet.content.equals("")) {
							holder.reTweetContent.setVisibility(View.VISIBLE);
							holder.reTweetContent
									.setText(retweet.content);
						} else {
							holder.reTweetContent.setVisibility(View.GONE);
						}
						// The retweet picture uses the same 150 dp square size as a post picture,
						// and tapping it opens the retweet's own picture.
						if (!retweet.pictureUrl.equals("")) {
							holder.reTweetPicture.setVisibility(View.VISIBLE);
							int pictureSize = DisplayUtil.dipToPx(this.context, 150.0F);
							String retweetPictureUrl = AppUtils.buildSizedImageUrl(
									this.context, retweet.pictureUrl, pictureSize, pictureSize);
							this.activity.imageDownload.download(this.context, retweetPictureUrl,
									holder.reTweetPicture, this.activity.graybmp, 0, 0, null, 0);
							holder.reTweetPicture.setOnClickListener(new PersonWeiboRetweetImageClickListener(this, retweet));
						} else {
							holder.reTweetPicture.setVisibility(View.GONE);
						}
						// The label string is followed directly by the count with no separator, so
						// a count of 12 is appended as 12.
						holder.commentNumber
								.setText(this.activity.getString(R.string.comment)
										+ retweet.commentCount);
						holder.forwardNumber
								.setText(this.activity.getString(R.string.forward)
										+ retweet.forwardCount);
					}
				}
			}
			if (!post.createTime.equals("")) {
				holder.createTime.setVisibility(View.VISIBLE);
				holder.createTime.setText(post.createTime);
			} else {
				holder.createTime.setVisibility(View.GONE);
			}
			// The listeners are made anew on each bind so they refer to this row's post, not the
			// one a recycled view showed before.
			view.setOnTouchListener(new ItemPressListener(this));
			// Resets the background to the normal colour, so a recycled row does not keep the
			// pressed colour set by ItemPressListener.
			view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			view.setClickable(true);
			view.setOnClickListener(new PersonWeiboItemClickListener(this, post));
		}
		return view;
	}
}
