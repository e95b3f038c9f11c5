package com.calnovel.yzms.client1872795;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;

import unnamed.AppUtils;
import unnamed.ZidInfo;

/**
 * Job 2: a home section with several actions opens as a tab group, each tab's screen inside it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionTest {

	/**
	 * Robolectric's activity thread has no system context, which SDK 35 asks for when a group
	 * starts an inner activity while sandbox activities are on: that one flag is turned off.
	 */
	static void allowInnerActivities() {
		Object flags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
		// Every other flag is passed on to the original object, so only this one answer changes.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", Proxy.newProxyInstance(
				FeatureFlags.class.getClassLoader(), new Class<?>[] { FeatureFlags.class },
				(p, m, a) -> m.getName().equals("sandboxActivitySdkBasedContext") ? Boolean.FALSE : m.invoke(flags, a)));
	}

	static main home() throws Exception {
		TestServer.start();
		main home = Robolectric.buildActivity(main.class).setup().get();
		// The home grid must hold all 8 sections from the server before cells 0 and 1 are clicked.
		assertTrue(TestServer.waitFor(() -> home.gridView.getAdapter() != null && home.gridView.getAdapter().getCount() == 8));
		return home;
	}

	@Test
	public void aSectionOpensItsTabsEachRunningItsScreen() throws Exception {
		allowInnerActivities();
		main home = home();
		home.gridView.performItemClick(null, 0, 0); // News: Latest, Pictures, Slides
		Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
		ContentActivityGroup group = Robolectric.buildActivity(ContentActivityGroup.class, intent).setup().get();
		assertEquals(3, group.tabItems.length);
		assertEquals("Pictures", group.tabItems[1].nameView.getText().toString());
		// Each tab's screen is kept in the LocalActivityManager as "tab" plus its index.
		CListActivity latest = (CListActivity) group.getLocalActivityManager().getActivity("tab0");
		// Five news and the "see more" row.
		assertTrue(TestServer.waitFor(() -> latest.listView.getCount() == 6));
		// titleText is read through the class, so it holds the title of the tab last shown.
		assertEquals("Latest news", ContentActivityGroup.titleText.getText().toString());
		group.tabItems[1].performClick();
		CListGridActivity pictures = (CListGridActivity) group.getLocalActivityManager().getActivity("tab1");
		assertTrue(TestServer.waitFor(() -> CListGridActivity.actionItems(pictures).size() == 6));
		assertEquals(1, group.selectedTab);
		assertEquals("Pictures", ContentActivityGroup.titleText.getText().toString());
	}

	@Test
	public void draggingTheGroupMovesItWithTheFinger() throws Exception {
		allowInnerActivities();
		TestServer.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivityGroup.class)
				.putExtra("zidinfo", AppUtils.fetchZidItems(RuntimeEnvironment.getApplication(), 1, false, false));
		ContentActivityGroup group = Robolectric.buildActivity(ContentActivityGroup.class, intent).setup().get();
		// Three steps of 30 pixels each move the content 90 pixels.
		assertEquals(90, ListScreensTest.dragRight(group, ContentActivityGroup.mainView, 3));
	}

	@Test
	public void oneActionOpensDirectlyWhileLinksAndPushesOpenTheGroup() throws Exception {
		main home = home();
		home.gridView.performItemClick(null, 1, 1); // Shop: its one action, Goods
		assertEquals(CListGridImgTxtActivity.class.getName(),
				Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// A link naming a ZID loads its items, then opens the group.
		AppUtils.handleUrl(home, "actionitems:1"); // LoadZidTask
		assertTrue(TestServer.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null));
		Intent group = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());
		assertEquals(3, ((ZidInfo) group.getSerializableExtra("zidinfo")).actionItems.size());

		// A push names the section by ZhuiType and ZhuiID.
		Intent push = new Intent(home, main.class).putExtra("ZhuiType", 2).putExtra("ZhuiID", 1);
		main pushed = Robolectric.buildActivity(main.class, push).setup().get(); // OpenZidRunnable
		assertTrue(TestServer.waitFor(() -> Shadows.shadowOf(pushed).peekNextStartedActivity() != null));
		assertEquals(ContentActivityGroup.class.getName(),
				Shadows.shadowOf(pushed).getNextStartedActivity().getComponent().getClassName());
	}
}
