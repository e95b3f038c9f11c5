package com.calnovel.yzms.client1872795;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonObject;

/**
 * Job 7: the detail pages, opened with the action items the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

	static Intent open(String json) throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		TestServer.start();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		return ActionLauncher.createActionIntent(host, new ActionItem(new JsonObject(json)), "");
	}

	static boolean shows(TextView v, String text) throws Exception {
		TestServer.waitFor(() -> text.contentEquals(v.getText()));
		return text.contentEquals(v.getText()) || fail(v.getText());
	}

	static boolean fail(CharSequence got) {
		throw new AssertionError("shown: " + got);
	}

	@Test
	public void goodsPageShowsTheServersGoods() throws Exception {
		Intent intent = open("{\"Type\":2,\"UIControl\":2,\"ActionID\":21,\"ZID\":2,\"SourceID\":\"goods-1\",\"ActionParam\":\"&SourceID=goods-1\"}");
		CommodityDetailPageActivity a = Robolectric.buildActivity(CommodityDetailPageActivity.class, intent).setup().get();
		assertTrue(shows(CommodityDetailPageActivity.getTitleText(a), "Honey jar"));
		assertEquals("5.50", CommodityDetailPageActivity.getPromotionPriceText(a).getText().toString());
		assertEquals("Town shop", CommodityDetailPageActivity.getShopNameText(a).getText().toString());
	}

	@Test
	public void postPageShowsThePostAndItsReplies() throws Exception {
		Intent intent = open("{\"Type\":2,\"UIControl\":3,\"ActionID\":81,\"ZID\":8,\"SourceID\":\"post-1\",\"ActionParam\":\"&SourceID=post-1\"}");
		WeiboDetailPageActivity a = Robolectric.buildActivity(WeiboDetailPageActivity.class, intent).setup().get();
		assertTrue(shows(WeiboDetailPageActivity.getNameView(a), "Town hall"));
		assertEquals("The spring market opens on Saturday. #market", WeiboDetailPageActivity.getTimeView(a).getText().toString());
		assertEquals(a.getString(R.string.comment) + ":5", WeiboDetailPageActivity.getRetryView(a).getText().toString());
		assertEquals(2, WeiboDetailPageActivity.getCommentList(a).getAdapter().getCount());
	}

	@Test
	public void personPageShowsThePerson() throws Exception {
		Intent intent = open("{\"Type\":2,\"UIControl\":301,\"ActionID\":81,\"ZID\":8,\"SourceID\":\"person-1\",\"ActionParam\":\"&SourceID=person-1\"}");
		PersonDetailPageActivity a = Robolectric.buildActivity(PersonDetailPageActivity.class, intent).setup().get();
		assertTrue(shows(PersonDetailPageActivity.getNameView(a), "Town hall"));
		assertEquals("News from the town hall.", PersonDetailPageActivity.getDescriptionView(a).getText().toString());
		assertEquals("120", PersonDetailPageActivity.getFollowerCountView(a).getText().toString());
		assertEquals(1, PersonDetailPageActivity.getListView(a).getAdapter().getCount());
	}
}
