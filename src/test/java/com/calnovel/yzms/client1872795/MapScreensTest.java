package com.calnovel.yzms.client1872795;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonObject;
import unnamed.MapGeneralListener;

/**
 * Job 15: the map list (type 1, uiControl 10, showMap "1") over the map stand-in, and the place card.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

	@Test
	public void placesAreMarkedAndASecondTapOnAMarkOpensItsCard() throws Exception {
		TestServer.start();
		// ZID and ActionID come from the item's JSON. Type 1 with UIControl 10 is what makes
		// ActionLauncher pick the map list checked on the next line.
		ActionItem places = new ActionItem(new JsonObject("{Type:1,UIControl:10,ActionID:51,ZID:5,Title:'Places'}"));
		Intent intent = ActionLauncher.createActionIntent(RuntimeEnvironment.getApplication(), places, "");
		assertEquals(CListMapActivity.class.getName(), intent.getComponent().getClassName());
		CListMapActivity map = Robolectric.buildActivity(CListMapActivity.class, intent).setup().get();
		// The overlay is built only once the server's answer arrives, so poll instead of asserting
		// straight after setup.
		assertTrue(TestServer.waitFor(() -> map.overlay != null));
		assertEquals("Places", map.titleText.getText().toString());
		assertEquals(2, map.overlayItems.size()); // the ferry pier between them has no coordinates
		// The stand-in map passes no touches on: the marks are tapped as the map SDK taps them.
		Method tap = map.overlay.getClass().getDeclaredMethod("onTap", int.class);
		// onTap is not public on the overlay class, so it is opened for reflection first.
		tap.setAccessible(true);
		// The first tap on mark 1 only shows its popup; no activity is started yet.
		tap.invoke(map.overlay, 1);
		assertEquals("Museum", ((TextView) CListMapActivity.popupView.findViewById(R.id.title)).getText().toString());
		// A second tap on the same mark opens its card. Swapping or dropping the first tap leaves
		// no started intent to read.
		tap.invoke(map.overlay, 1);
		Intent cardIntent = Shadows.shadowOf(map).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), cardIntent.getComponent().getClassName());

		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, cardIntent).setup().get();
		// Runs the card's posted work so its fields are filled before they are read.
		ShadowLooper.idleMainLooper();
		assertEquals("Museum", card.titleText.getText().toString());
		assertEquals("5 Castle Road", ((TextView) card.findViewById(R.id.addressText)).getText().toString());
		card.findViewById(R.id.layout_phone).performClick();
		Intent dial = Shadows.shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-7654321", dial.getDataString());
	}

	@Test
	public void aGoodMapKeyKeepsTheMapAvailable() {
		// The flag follows the latest state passed in: 0 sets it and 300 clears it, so the order
		// of these two calls decides both assertions.
		new MapGeneralListener().onGetPermissionState(0);
		assertTrue(MyApplication.instance.mapAvailable);
		new MapGeneralListener().onGetPermissionState(300);
		assertFalse(MyApplication.instance.mapAvailable);
	}
}
