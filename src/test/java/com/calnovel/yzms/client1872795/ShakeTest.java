package com.calnovel.yzms.client1872795;

import static org.junit.Assert.*;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * Job 12: a shake (accelerometer) loads the first item of the action's list and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
	SensorManager sensors;

	/** The shake screen as ActionLauncher opens a type 1 item, on a device with an accelerometer. */
	CShakeActivity open(int uiControl, int actionId, int zid) {
		Context app = RuntimeEnvironment.getApplication();
		sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Added so that getDefaultSensor finds an accelerometer for the screen to listen to.
		Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActionItem item = new ActionItem();
		item.type = 1;
		item.uiControl = uiControl;
		item.actionId = actionId;
		item.zid = zid;
		item.title = "Shake";
		return Robolectric.buildActivity(CShakeActivity.class, ActionLauncher.createActionIntent(app, item, "")).setup().get();
	}

	/**
	 * One reading on x only, with y and z at zero and a fixed timestamp.
	 */
	void move(float x) {
		Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, 0, 0})
				.setTimestamp(1).build());
	}

	@Test
	public void shakeShowsTheFirstGoodsAndItsPanelOpensIt() throws Exception {
		TestServer.start();
		CShakeActivity shake = open(11, 21, 2);
		View panel = CShakeActivity.getResultLayout(shake);
		assertEquals(View.GONE, panel.getVisibility());
		// 20 on x counts as a shake; 10 does not (next test), so the threshold is above 10 and at
		// most 20.
		move(20);
		assertTrue(TestServer.waitFor(() -> panel.getVisibility() == View.VISIBLE));
		assertEquals("Honey jar", ((TextView) shake.findViewById(R.id.goodsname)).getText().toString());
		// The price is shown after the yuan string, with two decimals.
		assertEquals(shake.getString(R.string.yuan) + "5.50", ((TextView) shake.findViewById(R.id.goodsprice)).getText().toString());
		panel.performClick();
		assertEquals(CommodityDetailPageActivity.class.getName(),
				Shadows.shadowOf(shake).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void weakMoveIsNoShakeAndNothingFoundAsksToTryAgain() throws Exception {
		TestServer.start();
		// Action 999 with zid 0 gives an empty list from the server.
		CShakeActivity shake = open(12, 999, 0);
		move(10);
		assertFalse(CShakeActivity.isBusy(shake));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		move(30);
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals(shake.getString(R.string.messagestring8),
				Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After the empty answer the busy flag is cleared and the result panel stays hidden.
		assertFalse(CShakeActivity.isBusy(shake));
		assertEquals(View.GONE, CShakeActivity.getResultLayout(shake).getVisibility());
	}
}
