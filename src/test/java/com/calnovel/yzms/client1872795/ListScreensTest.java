package com.calnovel.yzms.client1872795;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionItem;
import unnamed.ListEntry;
import unnamed.ActionLauncher;
import unnamed.AppUtils;
import unnamed.GridItem;
import unnamed.HttpJsonClient;
import unnamed.JsonObject;

/**
 * Job 3: the list screens, opened through ActionLauncher with the section tabs the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	@Before
	public void server() throws Exception {
		TestServer.start();
	}

	static ActionItem tab(int zid, int index) throws Exception {
		// The tab at that index in the section the ZID names, as the server lists it.
		return (ActionItem) AppUtils.fetchZidItems(RuntimeEnvironment.getApplication(), zid, false, false).actionItems.get(index);
	}

	static <T extends BaseActivity> T open(ActionItem item, Class<T> screen) {
		Intent intent = ActionLauncher.createActionIntent(RuntimeEnvironment.getApplication(), item, "");
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Like TestServer.waitFor, but lets the clock run so the screens lay out and scroll. */
	static boolean waitLaidOut(BooleanSupplier condition) throws InterruptedException {
		return TestServer.waitFor(() -> {
			// Each poll runs the main looper for 20 ms, so posted layout and scroll work happens.
			// Without it, rows never appear as children.
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			return condition.getAsBoolean();
		});
	}

	static String texts(View v) {
		// Only shown TextViews count, each ended by "|", so a check can match a whole text such as
		// "Honey jar|".
		StringBuilder sb = new StringBuilder(v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "|" : "");
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	static View clickable(View v) {
		// Depth-first, stopping at the first view with a click listener. The row itself wins if it
		// has one.
		for (int i = 0; !v.hasOnClickListeners() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View c = clickable(((ViewGroup) v).getChildAt(i));
			if (c != null)
				return c;
		}
		return v.hasOnClickListeners() ? v : null;
	}

	/** Taps the shown row at position as the user does and returns the screen it starts. */
	static Intent tap(BaseActivity screen, AdapterView<?> list, int position) throws Exception {
		list.setSelection(position);
		assertTrue(waitLaidOut(() -> list.getLastVisiblePosition() >= position));
		// Children are indexed from the first visible row, not from the adapter's start.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		View target = clickable(row);
		// Rows with no click listener of their own are clicked through the list's item click.
		if (target != null)
			target.performClick();
		else
			list.performItemClick(row, position, position);
		return Shadows.shadowOf(screen).getNextStartedActivity();
	}

	/** A class of unnamed, built with the constructor its own package builds it with. */
	@SuppressWarnings("unchecked")
	static <T> T make(String name, Object... args) throws Exception {
		// The constructor is picked by parameter count alone. setAccessible lets the test use
		// constructors that are not public.
		for (Constructor<?> c : Class.forName("unnamed." + name).getDeclaredConstructors())
			if (c.getParameterCount() == args.length) {
				c.setAccessible(true);
				return (T) c.newInstance(args);
			}
		throw new AssertionError(name);
	}

	/**
	 * Drags the content right from x 100 in steps of 30 pixels, as its touch listener gets them,
	 * and returns how far the content then sits from its left edge.
	 */
	static int dragRight(View.OnTouchListener screen, View content, int steps) {
		// The finger goes down at x 100 and move i reaches 100 + 30i. Three steps end at 190, 90
		// pixels from the start, which is what leftMargin should then hold.
		screen.onTouch(content, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int i = 1; i <= steps; i++)
			screen.onTouch(content, MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 100 + i * 30, 100, 0));
		return ((RelativeLayout.LayoutParams) content.getRootView().findViewById(R.id.mainLayout).getLayoutParams()).leftMargin;
	}

	@Test
	public void draggingTheContentMovesItWithTheFinger() throws Exception {
		CListActivity list = open(tab(1, 0), CListActivity.class);
		assertEquals(90, dragRight(list, list.mainview, 3));
	}

	@Test
	public void plainListShowsTheNewsAndOpensOne() throws Exception {
		CListActivity list = open(tab(1, 0), CListActivity.class); // uiControl 5
		assertTrue(waitLaidOut(() -> texts(list.listView).contains("Town library opens late on Fridays|")));
		assertEquals("Latest news", list.titleText.getText().toString());
		assertFalse(ContentPageTest.menuLabels(list).contains(list.getString(R.string.option)));
		Intent page = tap(list, list.listView, 0);
		assertEquals(ContentShowActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("news-1", page.getStringExtra("SourceID"));
	}

	@Test
	public void gridShowsThePicturesAndOpensOne() throws Exception {
		CListGridActivity grid = open(tab(1, 1), CListGridActivity.class); // uiControl 1
		assertTrue(TestServer.waitFor(() -> CListGridActivity.actionItems(grid).size() == 6));
		assertEquals("Pictures", grid.titleText.getText().toString());
		Intent viewer = tap(grid, grid.gridView, 0);
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("pic1.png", viewer.getStringExtra("SourceID"));
	}

	@Test
	public void galleryShowsThePicturesAndOpensOne() throws Exception {
		CListGalleryActivity gallery = open(tab(1, 2), CListGalleryActivity.class); // uiControl 2
		assertTrue(waitLaidOut(() -> texts(gallery.mainview).contains("Picture 1|")));
		Intent viewer = tap(gallery, CListGalleryActivity.getGallery(gallery), 1);
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("pic2.png", viewer.getStringExtra("SourceID"));
	}

	@Test
	public void imageTextGridShowsTheGoodsAndOpensOne() throws Exception {
		CListGridImgTxtActivity goods = open(tab(2, 0), CListGridImgTxtActivity.class); // uiControl 3
		assertTrue(waitLaidOut(() -> texts(goods.gridView).contains("Honey jar|")));
		assertTrue(texts(goods.gridView).contains("¥5.50|"));
		Intent detail = tap(goods, goods.gridView, 0);
		assertEquals(CommodityDetailPageActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("goods-1", detail.getStringExtra("SourceID"));
	}

	@Test
	public void fullListShowsThePostsAndOpensOne() throws Exception {
		CListFullActivity board = open(tab(8, 0), CListFullActivity.class); // uiControl 4
		assertTrue(waitLaidOut(() -> texts(board.listView).contains("The spring market opens on Saturday.|")));
		Intent post = tap(board, board.listView, 0);
		assertEquals(WeiboDetailPageActivity.class.getName(), post.getComponent().getClassName());
		assertEquals("post-1", post.getStringExtra("SourceID"));
	}

	@Test
	public void scrollingLoadsPagesUntilTheLastAndUiControl6LoadsAllAtOnce() throws Exception {
		CListActivity list = open(tab(1, 0), CListActivity.class); // 12 news, 5 a page
		assertTrue(TestServer.waitFor(() -> list.listView.getCount() == 6)); // and "see more"
		// 12 news at 5 a page. Page 2 brings 10 plus "see more" (11), and page 3 brings 12 with no
		// "see more". A third scroll to the end must load nothing more.
		for (int shown : new int[] { 11, 12, 12 }) {
			list.listView.setSelection(list.listView.getCount() - 1);
			assertTrue(waitLaidOut(() -> list.listView.getCount() == shown && !list.isLoading));
		}
		// Position 11 is the last news item, not a "see more" row.
		assertTrue(list.listView.getItemAtPosition(11) instanceof ListEntry);
		assertEquals(3, list.pageIndex);

		ActionItem all = tab(1, 0);
		// uiControl 6 loads all 12 at once, with no "see more" row.
		all.uiControl = 6;
		CListActivity whole = open(all, CListActivity.class);
		assertTrue(TestServer.waitFor(() -> whole.listView.getCount() == 12));
		assertTrue(whole.listView.getItemAtPosition(11) instanceof ListEntry);
	}

	@Test
	public void aLabelReloadsTheListForIt() throws Exception {
		CListActivity list = open(tab(1, 0), CListActivity.class);
		assertTrue(TestServer.waitFor(() -> list.listView.getCount() == 6));
		list.titleText.performClick();
		AlertDialog labels = ShadowAlertDialog.getLatestAlertDialog();
		ListView rows = labels.getListView();
		assertEquals(3, rows.getCount()); // All, Town, People
		clickable(rows.getAdapter().getView(1, null, rows)).performClick();
		// Choosing a label closes the dialog.
		assertFalse(labels.isShowing());
		assertTrue(TestServer.waitFor(() -> list.listView.getCount() == 6
				&& "New cycle path along the river".equals(((ListEntry) list.listView.getItemAtPosition(0)).title)));
	}

	@Test
	public void failedLoadsOfferARetryThatLoadsTheList() throws Exception {
		ActionItem missing = tab(1, 0);
		missing.actionId = 99; // the server answers "No such list"
		CListActivity list = open(missing, CListActivity.class);
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog choice = Shadows.shadowOf(failed);
		assertTrue(choice.getTitle().toString().endsWith("No such list: ActionID 99"));
		assertEquals(list.getString(R.string.retry), choice.getItems()[0].toString());
		// ActionID 99 is one the server has no list for and 11 is one it has, so the retry now
		// succeeds.
		list.actionItem.actionId = 11;
		choice.clickOnItem(0);
		assertTrue(TestServer.waitFor(() -> list.listView.getCount() == 6));

		ActionItem unreachable = tab(1, 1);
		unreachable.apiHost = "http://127.0.0.1:9";
		CListGridActivity grid = open(unreachable, CListGridActivity.class);
		// The first test's dialog stays the latest until the grid's error shows, so the wait needs
		// a different one.
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()));
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(grid.getString(R.string.retry), error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// An empty host sends the retry back to the test server.
		grid.actionItem.apiHost = "";
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TestServer.waitFor(() -> CListGridActivity.actionItems(grid).size() == 6));
	}

	@Test
	public void fullListSeeMoreAppendsAPageAndRefreshGoesBackToTheFirst() throws Exception {
		ActionItem news = tab(1, 0);
		news.uiControl = 4;
		CListFullActivity full = open(news, CListFullActivity.class);
		assertTrue(TestServer.waitFor(() -> full.listView.getCount() == 6 && !full.loading));
		// Without this, reaching the end of the list would load the next page by scrolling, and
		// the row's own click would go untested.
		full.listView.setOnScrollListener(null); // the row's own click, not the end-of-list scroll
		tap(full, full.listView, 5); // "see more"
		// Five news, five more, and the "see more" row.
		assertTrue(TestServer.waitFor(() -> full.listView.getCount() == 11));
		// Refresh is the menu bar's last entry.
		View refresh = full.menuBar.listView.getAdapter().getView(full.menuBar.listView.getCount() - 1, null, full.menuBar.listView);
		assertEquals(full.getString(R.string.refresh), ((TextView) refresh.findViewById(R.id.name)).getText().toString());
		refresh.performClick();
		// Refresh goes back to page 1 and its six rows.
		assertTrue(TestServer.waitFor(() -> full.listView.getCount() == 6 && full.page == 1));
	}

	@Test
	public void aFullListShowsGoodsAndRowsWithTwoActionsOfferBoth() throws Exception {
		ActionItem goods = tab(2, 0);
		goods.uiControl = 4;
		CListFullActivity full = open(goods, CListFullActivity.class); // shop rows, drawn as plain rows
		assertTrue(waitLaidOut(() -> texts(full.listView).contains("Honey jar|")));
		CListActivity news = open(tab(1, 0), CListActivity.class);
		assertTrue(TestServer.waitFor(() -> news.listView.getCount() == 6));
		ActionItem ask = new ActionItem(new JsonObject("{\"Type\":3,\"ActionID\":41,\"ZID\":4,\"Title\":\"Ask\"}"));
		((ListEntry) full.listView.getItemAtPosition(0)).actions.add(ask); // beside "Honey jar"
		((ListEntry) news.listView.getItemAtPosition(0)).actions.addAll(List.of(ask, ask)); // beside the default
		for (ListView rows : new ListView[] { full.listView, news.listView }) {
			Button more = rows.getAdapter().getView(0, null, rows).findViewById(R.id.actionbtn);
			assertEquals(View.VISIBLE, more.getVisibility());
			more.performClick();
			assertEquals("Ask", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1].toString());
		}
	}

	@Test
	public void categoryRowsShowTheirActionAndTheLoadingSeeMoreRowNoCategory() throws Exception {
		ActionItem news = tab(1, 0);
		news.uiControl = 4;
		CListFullActivity full = open(news, CListFullActivity.class);
		CListActivity list = open(tab(1, 0), CListActivity.class);
		assertTrue(TestServer.waitFor(() -> !full.loading && full.listView.getCount() == 6 && list.listView.getCount() == 6));
		// categories as a page sends them: one with an action, one without, then "see more"
		GridItem town = new GridItem(new JsonObject("{\"Title\":\"Town\",\"Params\":\"&CataID=1\",\"ActionItems\":[{\"Type\":3,\"ActionID\":41,\"ZID\":4,\"Title\":\"Ask\"}]}"));
		GridItem people = new GridItem(new JsonObject("{\"Title\":\"People\",\"Params\":\"&CataID=2\"}"));
		String seeMore = list.getString(R.string.seemore);
		CListFullActivity.getPlainItems(full).addAll(List.of(town, people, make("SimpleListItem", seeMore)));
		CListActivity.getGridItems(list).addAll(List.of(town, people, make("TitleItem", seeMore)));
		BaseAdapter plain = make("PlainListAdapter", list, list);
		for (BaseAdapter rows : new BaseAdapter[] { make("FullListAdapter", full, full), plain }) {
			// Row 2 ("see more") is built first, then recycled for row 1 (People, with no action),
			// then for row 0. Town's action must show again in a row that showed neither.
			View row = rows.getView(1, rows.getView(2, null, list.listView), list.listView); // "see more", then each row in the one before
			row = rows.getView(0, row, list.listView);
			assertEquals(View.VISIBLE, row.findViewById(R.id.actionitems).getVisibility());
			assertEquals(View.VISIBLE, row.findViewById(R.id.actionbtn).getVisibility());
		}
		// while the next page loads, "see more" in a row that showed a category
		list.isLoading = true;
		String param = list.actionItem.actionParam;
		// A row that showed Town is recycled for "see more" while the next page loads. It must
		// keep none of Town's texts, and a click on it must not switch the list to Town's
		// parameters.
		View row = plain.getView(2, plain.getView(0, null, list.listView), list.listView);
		assertFalse(ModulePageTest.texts(row, new ArrayList<>()).contains("Town"));
		row.performClick();
		assertEquals(param, list.actionItem.actionParam);
	}

	@Test
	public void aListWithACacheTimeIsKeptOnTheStorageAndShownFromItWhileTheServerIsAway() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActionItem news = tab(1, 0);
		// timeoutMillis is the item's CacheTime. Above zero, the list is written to storage.
		news.timeoutMillis = 600; // CacheTime
		CListActivity list = open(news, CListActivity.class);
		assertTrue(TestServer.waitFor(() -> list.listView.getCount() == 6));
		File[] cached = new File(Environment.getExternalStorageDirectory(), "Android/data/" + list.getPackageName() + "/files").listFiles();
		// Exactly one cache file is written under the app's external files folder.
		assertEquals(1, cached == null ? 0 : cached.length);

		ProxySelector direct = ProxySelector.getDefault();
		// Every request goes through a proxy on a port that refuses connections. The second screen
		// can only fill from the cached file. The default selector is global to the JVM, hence the
		// restore in finally.
		ProxySelector.setDefault(new ProxySelector() { // no request gets through
			@Override
			public List<Proxy> select(URI uri) {
				return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
			}
		});
		try {
			CListActivity again = open(news, CListActivity.class);
			assertTrue(TestServer.waitFor(() -> again.listView.getCount() == 6));
		} finally {
			ProxySelector.setDefault(direct);
		}
	}

	@Test
	public void aCarrierProxyThatNoLongerAnswersIsLeftForTheDirectRoute() throws Exception {
		ActionItem news = tab(1, 0);
		// an earlier request went through the carrier proxy (ProxyHost, port 80), which is gone now
		java.lang.reflect.Field lastUsedProxy = HttpJsonClient.class.getDeclaredField("lastUsedProxy");
		lastUsedProxy.setAccessible(true);
		// lastUsedProxy is static, so it is reset in finally to keep it from reaching later tests.
		lastUsedProxy.setBoolean(null, true);
		try {
			CListActivity list = open(news, CListActivity.class);
			assertTrue(TestServer.waitFor(() -> list.listView.getCount() == 6));
		} finally {
			lastUsedProxy.setBoolean(null, false);
		}
	}
}
