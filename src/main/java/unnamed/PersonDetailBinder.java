/*
 * Copies a loaded person-detail result onto the person detail page. Because it changes views, it
 * must run on the UI thread. The header part shows or hides the profile fields, sizes the friend,
 * follower and tweet tiles, fills in their counts and labels, and styles the follow and message
 * buttons. The list part sets an adapter and an optional more button. Every view is reached
 * through static accessors on PersonDetailPageActivity. The click listeners created here keep this
 * binder so they can launch actions on hostActivity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;
import com.calnovel.yzms.client1872795.R;

public final class PersonDetailBinder implements Runnable {
	/**
	 * Package-visible for the tile listeners. It is also the context used to size and download the
	 * avatar.
	 */
	final Activity hostActivity;
	private PersonDetailPageActivity activity;
	private PersonDetailResult data;

	public PersonDetailBinder(PersonDetailPageActivity activity,
			PersonDetailResult data, Activity hostActivity) {
		this.activity = activity;
		this.data = data;
		this.hostActivity = hostActivity;
	}

	public final void run() {
		// A null result leaves the page untouched.
		if (data == null)
			return;
		UserProfile profile;

		// Header
		{
			profile = data.header.user;
			// With no user profile, only the info layout is hidden, and the follow and message
			// buttons are not touched.
			if (profile != null) {
				PersonDetailPageActivity.getInfoLayout(activity).setVisibility(
						View.VISIBLE);
				if (profile != null) {
					// An empty string hides the matching view. Each of these string fields must be
					// non-null, because equals is called on it.
					if (!profile.profileImageBig.equals("")) {
						PersonDetailPageActivity.getAvatarView(activity)
								.setVisibility(View.VISIBLE);
						// The same pixel size is passed for width and height, so a square avatar
						// is requested.
						int size = DisplayUtil.dipToPx(hostActivity, 64);
						activity.imageDownload.download(hostActivity,
								AppUtils.buildSizedImageUrl(hostActivity, profile.profileImageBig, size, size),
								PersonDetailPageActivity.getAvatarView(activity),
								activity.graybmp, 0, 0, null, 0);
					} else
						PersonDetailPageActivity.getAvatarView(activity)
								.setVisibility(View.GONE);
					if (!profile.nick.equals("")) {
						PersonDetailPageActivity.getNameView(activity)
								.setVisibility(View.VISIBLE);
						PersonDetailPageActivity.getNameView(activity)
								.setText(profile.nick);
					} else
						PersonDetailPageActivity.getNameView(activity)
								.setVisibility(View.GONE);
					// true selects the male icon and false the female one.
					if (profile.gender)
						PersonDetailPageActivity.getGenderView(activity)
								.setBackgroundResource(
										R.drawable.weibo_user_male);
					else
						PersonDetailPageActivity.getGenderView(activity)
								.setBackgroundResource(
										R.drawable.weibo_user_female);
					if (!profile.location.equals("")) {
						PersonDetailPageActivity.getLocationView(activity)
								.setVisibility(View.VISIBLE);
						PersonDetailPageActivity.getLocationView(activity)
								.setText(profile.location);
					} else
						PersonDetailPageActivity.getLocationView(activity)
								.setVisibility(View.GONE);
					if (!profile.description.equals("")) {
						PersonDetailPageActivity.getDescriptionView(activity)
								.setVisibility(View.VISIBLE);
						PersonDetailPageActivity.getDescriptionView(activity)
								.setText(profile.description);
					} else
						PersonDetailPageActivity.getDescriptionView(activity)
								.setVisibility(View.GONE);

					// Each tile gets a third of the screen width minus 10 pixels, with integer
					// division. For example, 720 gives 720/3 - 10 = 230, and 1080 gives 350.
					PersonDetailPageActivity.getFriendLayout(activity)
							.getLayoutParams().width = PersonDetailPageActivity.getScreenWidth(activity) / 3 - 10;
					PersonDetailPageActivity.getFollowerLayout(activity)
							.getLayoutParams().width = PersonDetailPageActivity.getScreenWidth(activity) / 3 - 10;
					PersonDetailPageActivity.getTweetLayout(activity)
							.getLayoutParams().width = PersonDetailPageActivity.getScreenWidth(activity) / 3 - 10;

					// Each count becomes text by concatenation with an empty string, and each
					// label is used as given.
					PersonDetailPageActivity.getTweetCountView(activity)
							.setText(profile.tweetItem.count + "");
					PersonDetailPageActivity.getTweetLabelView(activity)
							.setText(profile.tweetItem.label);
					PersonDetailPageActivity.getFriendCountView(activity)
							.setText(profile.friendItem.count + "");
					PersonDetailPageActivity.getFriendLabelView(activity)
							.setText(profile.friendItem.label);
					PersonDetailPageActivity.getFollowerCountView(activity)
							.setText(profile.followerItem.count + "");
					PersonDetailPageActivity.getFollowerLabelView(activity)
							.setText(profile.followerItem.label);

					// Each tile's listener keeps this profile and launches the action of its own
					// item.
					PersonDetailPageActivity.getFriendLayout(activity)
							.setOnClickListener(new PersonFriendsClickListener(this,
									profile));
					PersonDetailPageActivity.getFollowerLayout(activity).setOnClickListener(
					new PersonFollowersClickListener(this, profile));
					PersonDetailPageActivity.getTweetLayout(activity).setOnClickListener(
					new PersonTweetsClickListener(this, profile));
				}

				ActionButton follow = data.header.followButton;
				if (follow != null) {
					PersonDetailPageActivity.getFollowButton(activity).setVisibility(View.VISIBLE);
					PersonDetailPageActivity.getFollowButton(activity).setText(follow.text);
					// An active follow button gets the follow background and white text. An
					// inactive one gets the letter background and the other-person color. In both
					// cases the text and listener are set.
					if (follow.active) {
						PersonDetailPageActivity.getFollowButton(activity)
								.setBackgroundDrawable(
										activity.getResources()
												.getDrawable(
														R.drawable.bg_buttom_follow));
						PersonDetailPageActivity.getFollowButton(activity)
								.setTextColor(Color.WHITE);
					} else {
						PersonDetailPageActivity.getFollowButton(activity).setBackgroundDrawable(
								activity.getResources().getDrawable(
										R.drawable.bg_buttom_letter));
						PersonDetailPageActivity.getFollowButton(activity)
								.setTextColor(
										activity.getResources()
												.getColor(
														R.color.detail_person_other));
					}
					PersonDetailPageActivity.getFollowButton(activity).setOnClickListener(new PersonFollowClickListener(this, follow));
				} else {
					PersonDetailPageActivity.getFollowButton(activity).setVisibility(View.GONE);
				}

				ActionButton msg = data.header.messageButton;
				if (msg != null) {
					PersonDetailPageActivity.getMessageButton(activity).setVisibility(View.VISIBLE);
					// An inactive message button stays visible but disabled. Its text and listener
					// are not changed here.
					if (msg.active) {
						PersonDetailPageActivity.getMessageButton(activity).setEnabled(true);
						PersonDetailPageActivity.getMessageButton(activity).setText(msg.text);
						PersonDetailPageActivity.getMessageButton(activity).setOnClickListener(new DetailItemClickListener(this, msg));
					} else {
						PersonDetailPageActivity.getMessageButton(activity).setEnabled(false);
					}
				} else {
					PersonDetailPageActivity.getMessageButton(activity).setVisibility(View.GONE);
				}
			} else {
				PersonDetailPageActivity.getInfoLayout(activity).setVisibility(
						View.GONE);
			}
		}

		// List
		{
			// With no list section, both the list and the more button are hidden.
			ListSection section = data.list;
			if (section != null) {
				PersonDetailPageActivity.getListView(activity).setVisibility(
						View.VISIBLE);
				// A new adapter is built from the section's items on every run.
				PersonDetailPageActivity.getListView(activity).setAdapter(new PersonWeiboListAdapter(
						activity, hostActivity, section.items));
				// The more button appears only when the section carries an action.
				if (section.action != null) {
					PersonDetailPageActivity.getMoreButton(activity).setVisibility(View.VISIBLE);
					// The listener receives the whole section, not only its action.
					PersonDetailPageActivity.getMoreButton(activity).setOnClickListener(new RouteClickListener(this, section));
				} else {
					PersonDetailPageActivity.getMoreButton(activity).setVisibility(View.GONE);
				}
			} else {
				PersonDetailPageActivity.getListView(activity).setVisibility(
						View.GONE);
				PersonDetailPageActivity.getMoreButton(activity).setVisibility(View.GONE);
			}
		}
	}
}
