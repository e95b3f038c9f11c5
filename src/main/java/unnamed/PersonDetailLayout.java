/*
 * Builds the person detail page. It inflates detailpage_weibo_person, reads the InnerMode intent
 * extra, and registers each child view on the activity through static setters. The touch and click
 * listeners it wires depend on that mode. Last, it shows a cancelable spinner and starts the
 * activity's load runnable on a new thread, so the data loads off the UI thread while the dialog
 * is up.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.MyListView;
import com.calnovel.yzms.client1872795.component.MyScrollView;

public final class PersonDetailLayout extends RelativeLayout {
	final PersonDetailPageActivity activity;

	public PersonDetailLayout(PersonDetailPageActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.detailpage_weibo_person, this);
		// InnerMode comes from the intent extra and defaults to false; it is stored first because
		// the branch below reads it back through isInnerMode.
		PersonDetailPageActivity.setInnerMode(activity, this.activity.getIntent()
				.getBooleanExtra("InnerMode", false));
		PersonDetailPageActivity.setScrollView(activity, (MyScrollView) findViewById(R.id.detailpageScroll));
		PersonDetailPageActivity.setPersonLayout(activity, (RelativeLayout) findViewById(R.id.person_layout));
		PersonDetailPageActivity.setAvatarView(activity, (ImageView) findViewById(R.id.person_avatar));
		PersonDetailPageActivity.setFollowButton(activity, (TextView) findViewById(R.id.followbtn));
		PersonDetailPageActivity.setMessageButton(activity, (TextView) findViewById(R.id.messagebtn));
		PersonDetailPageActivity.setNameView(activity, (TextView) findViewById(R.id.person_name));
		PersonDetailPageActivity.setSexView(activity, (ImageView)findViewById(R.id.person_sex));
		PersonDetailPageActivity.setLocationView(activity, (TextView) findViewById(R.id.person_location));
		PersonDetailPageActivity.setDescriptionView(activity, (TextView) findViewById(R.id.person_description));
		PersonDetailPageActivity.setFriendLayout(activity, (RelativeLayout) findViewById(R.id.person_friend));
		PersonDetailPageActivity.setFriendNumView(activity, (TextView) findViewById(R.id.person_friend_num));
		PersonDetailPageActivity.setFriendTextView(activity, (TextView) findViewById(R.id.person_friend_text));
		PersonDetailPageActivity.setWeiboLayout(activity, (RelativeLayout) findViewById(R.id.person_weibo));
		PersonDetailPageActivity.setWeiboNumView(activity, (TextView) findViewById(R.id.person_weibo_num));
		PersonDetailPageActivity.setWeiboTextView(activity, (TextView) findViewById(R.id.person_weibo_text));
		PersonDetailPageActivity.setFollowLayout(activity, (RelativeLayout) findViewById(R.id.person_follow));
		PersonDetailPageActivity.setFollowNumView(activity, (TextView) findViewById(R.id.person_follow_num));
		PersonDetailPageActivity.setFollowTextView(activity, (TextView) findViewById(R.id.person_follow_text));
		PersonDetailPageActivity.setListView(activity, (MyListView)findViewById(R.id.person_list));
		// The list view is read back through the getter here, so setListView must come before this
		// call.
		PersonDetailPageActivity.getListView(this.activity).setDividerHeight(1);
		PersonDetailPageActivity.setMoreButton(activity, (Button)findViewById(R.id.person_more));
		// In inner mode only the scroll view gets a listener, and it hides ContentActivityGroup's
		// static menu bar. Otherwise the page sets up its own title bar with back and menu
		// buttons, and touches hide the activity's own menu bar.
		if (PersonDetailPageActivity.isInnerMode(activity)) {
			PersonDetailPageActivity.getScrollView(activity)
					.setOnTouchListener(new ScrollTouchListener(this, activity));
		} else {
			// initView is called before leftLayout, titlebar, btn_left and btn_menu are used.
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			this.activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.button_icon_back));
			this.activity.btn_left.setOnClickListener(new DetailBackListener(
					this, activity));
			this.activity.btn_menu.setOnClickListener(new DetailMenuListener(
					this, activity));
			// Touch listeners here return false, so touching the title bar hides the menu without
			// consuming the touch.
			this.activity.titlebar
					.setOnTouchListener(new PersonDetailTitleTouchListener(this, activity));
			PersonDetailPageActivity.getScrollView(activity).setOnTouchListener(
					new PersonTouchListener(this, activity));
		}
		// A new dialog is made each time the layout is built and stored on the activity through
		// its setter; the user can cancel it with back or by touching outside it.
		PersonDetailPageActivity.setProgressDialog(activity,
				new ProgressDialog(this.activity));
		PersonDetailPageActivity.getProgressDialog(activity).setProgressStyle(
				ProgressDialog.STYLE_SPINNER);
		PersonDetailPageActivity.getProgressDialog(activity)
				.setMessage(
						activity.getString(R.string.loadingstring1));
		PersonDetailPageActivity.getProgressDialog(activity).setCancelable(true);
		PersonDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
		// The dialog is shown before the thread starts, so it is already visible while loading
		// runs; OptionDialogClickListener starts the same runnable to load more.
		PersonDetailPageActivity.getProgressDialog(activity).show();
		new Thread(PersonDetailPageActivity.getLoadRunnable(activity)).start();
	}
}
