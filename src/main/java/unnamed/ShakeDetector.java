/*
 * Watches the accelerometer and, when consecutive readings differ sharply and at least two seconds
 * have passed since the last trigger, calls the ShakeHandler and vibrates for 500 ms. The
 * constructor registers at once through start(), so setShakeListener should be called before the
 * first strong movement arrives. stop() unregisters the listener.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

/**
 * 晃动检测器
 * @ClassName: ShakeDetector
 */
public final class ShakeDetector implements SensorEventListener {
	/**
	 * 传感器管理器
	 */
	private SensorManager sensorManager;

	/**
	 * 加速度感应器
	 */
	private Sensor accelerometer;

	/**
	 * 震动器
	 */
	private Vibrator vibrator;

	/**
	 * 最后一次晃动时间
	 */
	private long lastShakeTime = 0L;

	/**
	 * 最后的x轴
	 */
	private float lastX;

	/**
	 * 最后的y轴
	 */
	private float lastY;

	/**
	 * 最后的z轴
	 */
	private float lastZ;

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 晃动处理器
	 */
	private ShakeHandler listener;

	public ShakeDetector(Context context) {
		super();
		this.context = context;
		this.start();
	}

	/**
	 * 开始晃动检测
	 * @return Return type: void
	 */
	public void start() {
		sensorManager = (SensorManager) this.context
				.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) this.context
				.getSystemService(Context.VIBRATOR_SERVICE);

		// Without a sensor service or an accelerometer, nothing is registered and onSensorChanged
		// is never called.
		if (sensorManager != null) {
			accelerometer = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}

		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	/**
	 * 中止晃动检测传感
	 * @return Return type: void
	 */
	public void stop() {
		sensorManager.unregisterListener(this);
	}

	/**
	 * 设置晃动处理器
	 * @param listener  晃动处理器
	 * @return Return type: void
	 */
	public void setShakeListener(ShakeHandler listener) {
		this.listener = listener;
	}

	/**
	 * 晃动传感器事件 
	 * @param event 晃动事件
	 */
	public void onSensorChanged(SensorEvent event) {
		long currentTime = System.currentTimeMillis();
		long timeDifference = currentTime - this.lastShakeTime;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		float deltaX = x - this.lastX;
		float deltaY = y - this.lastY;
		float deltaZ = z - this.lastZ;

		// The last values update on every event, not only on a shake, so each delta is measured
		// against the sample just before it.
		this.lastX = x;
		this.lastY = y;
		this.lastZ = z;

		// Speed is the length of the change between two samples, times 100. For example, deltas of
		// 10, 10 and 5 give sqrt(225) = 15, so 1500, which just reaches the threshold.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
				* deltaZ) * 100;

		// lastShakeTime starts at 0, so the first qualifying event always passes the 2000 ms gap.
		if (speed >= 1500 && timeDifference >= 2000) {
			this.lastShakeTime = currentTime;
			listener.onShake();
			vibrator.vibrate(500);

		}
	}

	/**
	 * 传感器精度变化
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
