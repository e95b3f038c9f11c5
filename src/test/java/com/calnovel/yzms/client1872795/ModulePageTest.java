package com.calnovel.yzms.client1872795;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.calnovel.yzms.client1872795.modulepage.ModulePageActivity;
import com.calnovel.yzms.client1872795.modulepage.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonObject;
import unnamed.ModulePage;

/**
 * Job 6: the module page (dynaId > 0) from /content/DynaPage.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {

	/** The texts of the view's visible parts, in order. */
	static List<String> texts(View v, List<String> out) {
		// A hidden view is skipped with its whole subtree, so the texts of hidden modules never
		// reach the list.
		if (v.getVisibility() != View.VISIBLE)
			return out;
		if (v instanceof TextView)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
		// Depth-first in child order, so the list reads top to bottom as laid out.
		return out;
	}

	static ModulePageActivity open() throws Exception {
		TestServer.start();
		ActionItem item = new ActionItem();
		item.type = 1;
		// A dynaId above 0 is what sends the item to the module page.
		item.dynaId = 1;
		item.zid = 6;
		Intent intent = ActionLauncher.createActionIntent(RuntimeEnvironment.getApplication(), item, "");
		return Robolectric.buildActivity(ModulePageActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheModulesAndOpensTheirItems() throws Exception {
		ModulePageActivity a = open();
		ViewGroup page = a.findViewById(R.id.modulepageView);
		// Modules are added only after the page data arrives from the server, so wait for the
		// first child.
		assertTrue(TestServer.waitFor(() -> page.getChildCount() > 0));
		List<String> shown = texts(page, new ArrayList<>());
		// The forward and comment counts are string resources followed by the number, so this list
		// holds in any locale.
		assertEquals(List.of("Go to", "News", "Goods", "Picked for you",
				"Town library opens late on Fridays", "From the news", "2013-05-02",
				"New cycle path along the river", "From the news", "2013-05-03",
				"Spring market this weekend", "From the news", "2013-05-04",
				"Links", "About the town", "From the board",
				"Town hall", "2013-05-01", "The spring market opens on Saturday.",
				a.getString(R.string.forward) + "1", a.getString(R.string.comment) + "2",
				"Lost keys", "Found near the museum.", "2013-05-06"), shown);
		// Labels with two columns share a row.
		ViewGroup labels = (ViewGroup) page.getChildAt(1);
		// Child 1 is the labels module: both of its columns sit in one row view.
		assertEquals(2, labels.getChildCount());

		labels.getChildAt(0).findViewById(R.id.moduleimage_text).performClick();
		assertEquals(CListActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		((ListView) page.getChildAt(3).findViewById(R.id.modulelist_list)).getChildAt(1).performClick();
		Intent row = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(ContentShowActivity.class.getName(), row.getComponent().getClassName());
		assertEquals("news-2", row.getStringExtra("SourceID"));
		page.getChildAt(5).findViewById(R.id.moduleimage_text).performClick();
		assertEquals("about", Shadows.shadowOf(a).getNextStartedActivity().getStringExtra("SourceID"));
		((ListView) page.getChildAt(7).findViewById(R.id.modulelist_list)).getChildAt(0).performClick();
		Intent post = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(WeiboDetailPageActivity.class.getName(), post.getComponent().getClassName());
		assertEquals("post-1", post.getStringExtra("SourceID"));
	}

	@Test
	public void closingAPagesAlertLetsItsScriptGoOn() throws Exception {
		ModulePageActivity a = open();
		WebView web = a.findViewById(R.id.contentwebview);
		boolean[] answered = { false };
		// The JsResult records when it is answered. An alert that is never answered leaves the
		// page's script waiting.
		Shadows.shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Saved", new JsResult(r -> answered[0] = true));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog's click work is posted to the main looper, so it runs only here.
		ShadowLooper.idleMainLooper();
		assertTrue(answered[0]);
	}

	@Test
	public void aRecycledStripedRowTakesTheStripeOfItsNewPosition() throws Exception {
		ModulePageLayout layout = new ModulePageLayout(RuntimeEnvironment.getApplication(), null);
		layout.addModules(new ModulePage(new JsonObject(
				"{\"Modules\":[{\"Type\":3,\"Style\":{\"BackgroundStyle\":8},\"Items\":[{\"Title\":\"A\"},{\"Title\":\"B\"}]}]}")));
		ListView list = layout.getChildAt(0).findViewById(R.id.modulelist_list);
		// Row 0 is passed back as the recycled view for position 1. Position 1 is odd, so it must
		// come back with the odd stripe instead of keeping row 0's colour.
		View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals(layout.colorSchema.stripeOddColor, ((ColorDrawable) row.getBackground()).getColor());
	}
}
