package com.calnovel.yzms.client1872795;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonObject;
import unnamed.WeiboPost;

/**
 * Job 7: the detail pages, opened with the action items the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
	// the items of the server's goods list (ActionID 21), board (81) and post-1's author
	static final String GOODS = "{\"Type\":2,\"UIControl\":2,\"ActionID\":21,\"ZID\":2,\"SourceID\":\"goods-1\",\"ActionParam\":\"&SourceID=goods-1\"}";
	static final String POST = "{\"Type\":2,\"UIControl\":3,\"ActionID\":81,\"ZID\":8,\"SourceID\":\"post-1\",\"ActionParam\":\"&SourceID=post-1\"}";
	static final String PERSON = "{\"Type\":2,\"UIControl\":301,\"ActionID\":81,\"ZID\":8,\"SourceID\":\"person-1\",\"ActionParam\":\"&SourceID=person-1\"}";

	/** The screen the app opens for the item (as the server sends it), started. */
	static <T extends Activity> T open(Class<T> screen, String json) throws Exception {
		// The screen asks the test server for its page while it is being built, so the server
		// starts first.
		TestServer.start();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Intent intent = ActionLauncher.createActionIntent(host, new ActionItem(new JsonObject(json)), "");
		// The item must route to the expected screen before it is started, so a change in routing
		// fails on the class name.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static boolean shows(TextView v, String text) throws Exception {
		// contentEquals compares with whatever CharSequence the view holds. The tests wait on this
		// one field and read the others at once, so those must be filled by the time it is.
		return TestServer.waitFor(() -> text.contentEquals(v.getText()));
	}

	@Test
	public void goodsPageShowsTheServersGoods() throws Exception {
		CommodityDetailPageActivity a = open(CommodityDetailPageActivity.class, GOODS);
		assertTrue(shows(CommodityDetailPageActivity.getGoodsTitleText(a), "Honey jar"));
		assertEquals("5.50", CommodityDetailPageActivity.getPromotionPriceText(a).getText().toString());
		assertEquals("Town shop", CommodityDetailPageActivity.getShopNameText(a).getText().toString());
	}

	@Test
	public void postPageShowsThePostAndItsReplies() throws Exception {
		WeiboDetailPageActivity a = open(WeiboDetailPageActivity.class, POST);
		assertTrue(shows(WeiboDetailPageActivity.getNameView(a), "Town hall"));
		// The post's text is expected in the view getTimeView returns, and the reply count in
		// getRetryView's, as label, colon and count.
		assertEquals("The spring market opens on Saturday. #market", WeiboDetailPageActivity.getTimeView(a).getText().toString());
		assertEquals(a.getString(R.string.comment) + ":5", WeiboDetailPageActivity.getRetryView(a).getText().toString());
		// The one reply and the "see more" row.
		assertEquals(2, WeiboDetailPageActivity.getCommentList(a).getAdapter().getCount());
	}

	@Test
	public void personPageShowsThePerson() throws Exception {
		PersonDetailPageActivity a = open(PersonDetailPageActivity.class, PERSON);
		assertTrue(shows(PersonDetailPageActivity.getNameView(a), "Town hall"));
		assertEquals("News from the town hall.", PersonDetailPageActivity.getDescriptionView(a).getText().toString());
		assertEquals("120", PersonDetailPageActivity.getFollowerCountView(a).getText().toString());
		assertEquals(1, PersonDetailPageActivity.getListView(a).getAdapter().getCount());
		// Each count box opens its own stat item's action.
		View[] boxes = { PersonDetailPageActivity.getFriendLayout(a), PersonDetailPageActivity.getFollowerLayout(a),
				PersonDetailPageActivity.getTweetLayout(a) };
		String[] titles = { "Following", "Followers", "Posts" };
		// Boxes and titles pair by index. Each click must start an activity, since
		// getNextStartedActivity takes the next one off the queue.
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].performClick();
			assertEquals(titles[i], ((ActionItem) Shadows.shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		}
		// The person's post in a row that showed a forwarded post shows none of its counts.
		a.getPageResult().info.detail.list.items.add(new WeiboPost(new JsonObject(
				"{\"Name\":\"Reader 1\",\"Retweet\":{\"Name\":\"Town hall\",\"CommentCount\":\"5\",\"ForwardCount\":\"1\"}}")));
		ListView posts = PersonDetailPageActivity.getListView(a);
		// Row 1, the forwarded post, is built first and handed back as the recycled view for row
		// 0, so the row must clear the counts row 1 put into it.
		View row = posts.getAdapter().getView(0, posts.getAdapter().getView(1, null, posts), posts);
		// Empty, not the 5 and 1 of the forwarded post the row last showed.
		assertEquals("", ((TextView) row.findViewById(R.id.CommentNumber)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.ForwardNumber)).getText().toString());
	}

	@Test
	public void seeMoreAppendsTheNextRepliesUntilTheLastPage() throws Exception {
		WeiboDetailPageActivity a = open(WeiboDetailPageActivity.class, POST);
		ListView list = WeiboDetailPageActivity.getCommentList(a);
		assertTrue(TestServer.waitFor(() -> list.getAdapter() != null));
		// the post's reply and "see more"; page 2 (replies 3, 4) keeps "see more", page 3 (reply 5) is the last
		String seeMore = a.getString(R.string.seemore);
		assertEquals(seeMore, lastRow(list));
		lastRowView(list).performClick();
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 4));
		assertEquals(seeMore, lastRow(list));
		lastRowView(list).performClick();
		assertTrue(TestServer.waitFor(() -> "Reply number 5.".equals(lastRow(list))));
		// Reply 5 takes the place of the "see more" row, so the count stays at 4 once the last
		// page is in.
		assertEquals(4, list.getAdapter().getCount());
	}

	static View lastRowView(ListView list) {
		// A null recycled view makes the adapter build a fresh row from its current data, whatever
		// the list has laid out.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	static String lastRow(ListView list) {
		View row = lastRowView(list);
		// Reply rows carry a Content text, while the "see more" row only has android.R.id.text1.
		TextView text = row.findViewById(row.findViewById(R.id.Content) != null ? R.id.Content : android.R.id.text1);
		return text.getText().toString();
	}

	@Test
	public void aPageTheServerLacksShowsItsMessageAndRetryAsksAgain() throws Exception {
		// the server's goods list offers goods-2, which has no page
		CommodityDetailPageActivity a = open(CommodityDetailPageActivity.class,
				"{\"Type\":2,\"UIControl\":2,\"ActionID\":21,\"ZID\":2,\"SourceID\":\"goods-2\",\"ActionParam\":\"&SourceID=goods-2\"}");
		String title = a.getString(R.string.prompt) + ":No such page: goods-2";
		// The error is the second dialog shown. A retry that fails again adds one more, which is
		// why 3 is awaited after the click.
		assertTrue(TestServer.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2));
		ShadowAlertDialog dialog = Shadow.extract(ShadowDialog.getShownDialogs().get(1));
		assertEquals(title, dialog.getTitle().toString());
		assertEquals(a.getString(R.string.retry), dialog.getItems()[0].toString());
		assertEquals(a.getString(R.string.close), dialog.getItems()[1].toString());
		// Item 0 is retry. The server still lacks goods-2, so the same title comes back.
		dialog.clickOnItem(0);
		assertTrue(TestServer.waitFor(() -> ShadowDialog.getShownDialogs().size() == 3));
		assertEquals(title, ((ShadowAlertDialog) Shadow.extract(ShadowDialog.getShownDialogs().get(2))).getTitle().toString());
	}

	@Test
	public void anUnreachableServerShowsTheErrorWithRetry() throws Exception {
		// the item names its own API host (ApiURL), here one that refuses connections
		PersonDetailPageActivity a = open(PersonDetailPageActivity.class,
				"{\"Type\":2,\"UIControl\":301,\"ActionID\":81,\"ZID\":8,\"ActionParam\":\"&SourceID=person-1\",\"ApiURL\":\"http://127.0.0.1:9\"}");
		// getButton stays null until the dialog has been built, so the wait covers the button as
		// well.
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null));
		assertEquals(a.getString(R.string.retry), ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// Nothing was loaded, so the name stays empty.
		assertEquals("", PersonDetailPageActivity.getNameView(a).getText().toString());
		// The negative button closes the screen rather than retrying.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(TestServer.waitFor(a::isFinishing));
	}
}
