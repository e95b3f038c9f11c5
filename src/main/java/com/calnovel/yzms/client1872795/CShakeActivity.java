package com.calnovel.yzms.client1872795;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import unnamed.ActionItem;
import unnamed.ListEntry;
import unnamed.AppUtils;
import unnamed.ListPage;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeLayout;
import unnamed.ShakeSoundHolder;
import unnamed.ShakeTask;
import unnamed.ShakeUiUpdateTask;

/**
 * Shake screen (type 1, uiControl 11 goods, 12 post, 18 person, 19 picture). ShakeLayout builds
 * it and starts the accelerometer (ShakeDetector); each shake (ShakeHandler) plays raw/shake and
 * runs ShakeTask on a worker thread, which loads page 0 of the action's list and hands its first
 * item to ShakeUiUpdateTask. That fills the result panel of the uiControl's kind and shows it; a
 * shake while a result is shown jiggles the panel (anim/shake_move) and loads the next one.
 */
public class CShakeActivity extends BaseActivity {

	private ActionItem actionItem;
	/**
	 * This is the uiControl. 12 picks the post panel, 18 the person panel, 19 the picture panel,
	 * and anything else the goods panel.
	 */
	private int shakeType = 0;
	/**
	 * Side in pixels asked of the server for the result pictures (half the screen width); it is
	 * also the picture width of the list request.
	 */
	private int imageSize = 0;
	/**
	 * Set while a shake's list is loading; ShakeHandler ignores shakes meanwhile. ShakeTask sets it,
	 * ShakeUiUpdateTask and a failure clear it.
	 */
	private boolean running = false;
	private Handler handler = new Handler();
	/**
	 * One runnable serves the whole screen; it is posted through handler each time a result
	 * arrives.
	 */
	private Runnable showRunnable = new ShakeUiUpdateTask(this);
	private ListPage listResult;
	private ListEntry shakeItem;
	private ShakeDetector shakeDetector;
	private ShakeSoundHolder soundHolder;
	/**
	 * Stays 0 when ShakeLayout sets no height, and then the panel keeps its own minimum.
	 */
	private int shakeLayoutHeight = 0;
	/**
	 * Set while the accelerometer is let go because the screen is paused.
	 */
	private boolean detectorStopped = false;

	private RelativeLayout shakeLayout1, shakeLayout2, shakeWeiboTable1;
	private RelativeLayout goodsInfo, personInfo, weiboInfo, albumInfo;
	private ImageView shakeTable1, tape, light, slogan, shakeAnim;
	/**
	 * Set by ShakeLayout. startShake, restartShake and onShakeFailed all use it, so it must be set
	 * before the first shake.
	 */
	private AnimationDrawable shakeAnimation;
	private Animation shakeMoveAnimation;
	private ImageView goodsPic, personAvatar, personGender, weiboAvatar, weiboPic, albumPic;
	private TextView goodsName, goodsPrice, personName, personLocation, personDescription, weiboName,
			weiboText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		shakeType = actionItem.uiControl;
		// Integer halving: a 720-pixel-wide screen asks for 360-pixel pictures, and a 721-pixel
		// one also gets 360.
		imageSize = screenWidth / 2;
		// mainview comes from BaseActivity.onCreate; ShakeLayout calls initView itself.
		mainview.removeAllViews();
		mainview.addView(new ShakeLayout(this, this), new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		titleText.setText(actionItem.title);
		// The per-kind height ShakeLayout chose (none for 18) is the least height of the result panel.
		if (shakeLayoutHeight > 0)
			getResultLayout(this).setMinimumHeight(shakeLayoutHeight);
	}

	/**
	 * First shake, or a shake while no result shows: the table animates, the picture jiggles and
	 * the list is loaded.
	 */
	public void startShake() {
		// Set before the thread starts, so a shake that comes while the list loads is ignored.
		running = true;
		// Stop then start plays the table animation from its first frame. start alone does nothing
		// on an animation that is already running.
		shakeAnimation.stop();
		shakeAnimation.start();
		shakeAnim.startAnimation(shakeMoveAnimation);
		new Thread(new ShakeTask(this)).start();
	}

	/**
	 * A shake while a result shows: the panel stays (ShakeHandler has just jiggled it) and the next
	 * result is loaded into it.
	 */
	public void restartShake() {
		running = true;
		// There is no stop first, so a table animation that is still running goes on without
		// starting over.
		shakeAnimation.start();
		new Thread(new ShakeTask(this)).start();
	}

	/**
	 * Called on ShakeTask's worker thread when nothing came back: the error dialog shows and the
	 * next shake may start.
	 */
	public void onShakeFailed() {
		// Posted because this runs on the worker thread. The flag, the animation and the dialog
		// are changed on the UI thread.
		handler.post(new Runnable() {
			public void run() {
				// Cleared here, so shakes are accepted again from this point on.
				running = false;
				shakeAnimation.stop();
				new ShakeErrorDialogTask(CShakeActivity.this).run();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The detector is null until ShakeLayout sets it. The flag tells onResume to take the
		// accelerometer up again.
		if (shakeDetector != null) {
			shakeDetector.stop();
			detectorStopped = true;
		}
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// ShakeLayout started the detector already; only a paused one starts again.
		if (shakeDetector != null && detectorStopped) {
			shakeDetector.start();
			detectorStopped = false;
		}
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnResume(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Either can be null when ShakeLayout set up no sound.
		if (soundHolder != null && soundHolder.soundPool != null)
			soundHolder.soundPool.release();
	}

	// The shake and its result

	public static ActionItem getActionItem(CShakeActivity a) {
		return a.actionItem;
	}

	public static int getImageSize(CShakeActivity a) {
		return a.imageSize;
	}

	public static int getShakeType(CShakeActivity a) {
		return a.shakeType;
	}

	public static Handler getHandler(CShakeActivity a) {
		return a.handler;
	}

	public static Runnable getShowRunnable(CShakeActivity a) {
		return a.showRunnable;
	}

	/**
	 * True from a shake until its result shows or its load fails.
	 */
	public static boolean isBusy(CShakeActivity a) {
		return a.running;
	}

	public static void setRunning(CShakeActivity a, boolean running) {
		a.running = running;
	}

	/**
	 * ShakeUiUpdateTask calls this with false once the result shows: the same flag as setRunning,
	 * so the load is over and the table animation stops.
	 */
	public static void setShakeEnabled(CShakeActivity a, boolean running) {
		// Passing true only sets the flag; the animation is left as it is.
		a.running = running;
		if (!running)
			a.shakeAnimation.stop();
	}

	public static ListPage getListResult(CShakeActivity a) {
		return a.listResult;
	}

	public static void setListResult(CShakeActivity a, ListPage listResult) {
		a.listResult = listResult;
	}

	public static void setShakeItem(CShakeActivity a, ListEntry item) {
		a.shakeItem = item;
	}

	public static ListEntry getShakeResult(CShakeActivity a) {
		return a.shakeItem;
	}

	public static ShakeDetector getShakeDetector(CShakeActivity a) {
		return a.shakeDetector;
	}

	public static void setShakeDetector(CShakeActivity a, ShakeDetector detector) {
		a.shakeDetector = detector;
	}

	public static ShakeSoundHolder getSoundHolder(CShakeActivity a) {
		return a.soundHolder;
	}

	public static void setSoundHolder(CShakeActivity a, ShakeSoundHolder holder) {
		a.soundHolder = holder;
	}

	public static void setShakeLayoutHeight(CShakeActivity a, int height) {
		a.shakeLayoutHeight = height;
	}

	/**
	 * The jiggle of anim/shake_move (the picture on a shake, the result panel on a later shake).
	 */
	public static Animation getShakeMoveAnimation(CShakeActivity a) {
		return a.shakeMoveAnimation;
	}

	public static void setShakeMoveAnimation(CShakeActivity a, Animation animation) {
		a.shakeMoveAnimation = animation;
	}

	public static void setShakeAnimation(CShakeActivity a, AnimationDrawable animation) {
		a.shakeAnimation = animation;
	}

	// The shake area

	public static RelativeLayout getShakeLayout1(CShakeActivity a) {
		return a.shakeLayout1;
	}

	public static void setShakeLayout1(CShakeActivity a, RelativeLayout v) {
		a.shakeLayout1 = v;
	}

	public static RelativeLayout getShakeLayout2(CShakeActivity a) {
		return a.shakeLayout2;
	}

	public static void setShakeLayout2(CShakeActivity a, RelativeLayout v) {
		a.shakeLayout2 = v;
	}

	public static ImageView getShakeTable1(CShakeActivity a) {
		return a.shakeTable1;
	}

	public static void setShakeTable1(CShakeActivity a, ImageView v) {
		a.shakeTable1 = v;
	}

	public static RelativeLayout getShakeWeiboTable1(CShakeActivity a) {
		return a.shakeWeiboTable1;
	}

	public static void setShakeWeiboTable1(CShakeActivity a, RelativeLayout v) {
		a.shakeWeiboTable1 = v;
	}

	public static void setTape(CShakeActivity a, ImageView v) {
		a.tape = v;
	}

	public static void setLight(CShakeActivity a, ImageView v) {
		a.light = v;
	}

	public static void setSlogan(CShakeActivity a, ImageView v) {
		a.slogan = v;
	}

	/**
	 * The slogan that invites a shake; hidden from the first shake on.
	 */
	public static View getHintView(CShakeActivity a) {
		return a.slogan;
	}

	public static void setShakeAnim(CShakeActivity a, ImageView v) {
		a.shakeAnim = v;
	}

	// The result panels: one per kind, the shown one is the panel of the uiControl

	public static View getResultLayout(CShakeActivity a) {
		// The cases match the uiControl kinds. 11 and any unlisted value show the goods panel.
		switch (a.shakeType) {
		case 12:
			return a.weiboInfo;
		case 18:
			return a.personInfo;
		case 19:
			return a.albumInfo;
		default:
			return a.goodsInfo;
		}
	}

	/**
	 * The same panel as getResultLayout, under another name.
	 */
	public static View getOverlay(CShakeActivity a) {
		return getResultLayout(a);
	}

	public static View getGoodsInfo(CShakeActivity a) {
		return a.goodsInfo;
	}

	public static View getWeiboInfo(CShakeActivity a) {
		return a.weiboInfo;
	}

	public static View getPersonInfo(CShakeActivity a) {
		return a.personInfo;
	}

	public static View getAlbumInfo(CShakeActivity a) {
		return a.albumInfo;
	}

	public static void setGoodsInfo(CShakeActivity a, RelativeLayout v) {
		a.goodsInfo = v;
	}

	public static void setGoodsPic(CShakeActivity a, ImageView v) {
		a.goodsPic = v;
	}

	public static ImageView getGoodsPic(CShakeActivity a) {
		return a.goodsPic;
	}

	public static void setGoodsName(CShakeActivity a, TextView v) {
		a.goodsName = v;
	}

	public static TextView getGoodsName(CShakeActivity a) {
		return a.goodsName;
	}

	public static void setGoodsPrice(CShakeActivity a, TextView v) {
		a.goodsPrice = v;
	}

	public static TextView getGoodsPrice(CShakeActivity a) {
		return a.goodsPrice;
	}

	public static void setPersonInfo(CShakeActivity a, RelativeLayout v) {
		a.personInfo = v;
	}

	public static void setPersonAvatar(CShakeActivity a, ImageView v) {
		a.personAvatar = v;
	}

	public static ImageView getPersonAvatar(CShakeActivity a) {
		return a.personAvatar;
	}

	public static void setPersonName(CShakeActivity a, TextView v) {
		a.personName = v;
	}

	public static TextView getPersonNameView(CShakeActivity a) {
		return a.personName;
	}

	public static void setPersonGender(CShakeActivity a, ImageView v) {
		a.personGender = v;
	}

	public static ImageView getPersonGenderIcon(CShakeActivity a) {
		return a.personGender;
	}

	public static void setPersonLocation(CShakeActivity a, TextView v) {
		a.personLocation = v;
	}

	public static TextView getPersonLocationView(CShakeActivity a) {
		return a.personLocation;
	}

	public static void setPersonDescription(CShakeActivity a, TextView v) {
		a.personDescription = v;
	}

	public static TextView getPersonDescriptionView(CShakeActivity a) {
		return a.personDescription;
	}

	public static void setWeiboInfo(CShakeActivity a, RelativeLayout v) {
		a.weiboInfo = v;
	}

	public static void setWeiboAvatar(CShakeActivity a, ImageView v) {
		a.weiboAvatar = v;
	}

	public static ImageView getWeiboIcon(CShakeActivity a) {
		return a.weiboAvatar;
	}

	public static void setWeiboName(CShakeActivity a, TextView v) {
		a.weiboName = v;
	}

	public static TextView getWeiboNameLabel(CShakeActivity a) {
		return a.weiboName;
	}

	public static void setWeiboText(CShakeActivity a, TextView v) {
		a.weiboText = v;
	}

	public static TextView getWeiboText(CShakeActivity a) {
		return a.weiboText;
	}

	public static void setWeiboPic(CShakeActivity a, ImageView v) {
		a.weiboPic = v;
	}

	public static ImageView getWeiboPicView(CShakeActivity a) {
		return a.weiboPic;
	}

	public static void setAlbumInfo(CShakeActivity a, RelativeLayout v) {
		a.albumInfo = v;
	}

	public static void setAlbumPic(CShakeActivity a, ImageView v) {
		a.albumPic = v;
	}

	public static ImageView getAlbumPic(CShakeActivity a) {
		return a.albumPic;
	}
}
