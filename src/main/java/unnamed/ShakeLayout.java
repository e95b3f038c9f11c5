/*
 * Builds the shake screen by inflating the shake layout into itself and handing each view it needs
 * to the CShakeActivity through static setters, so later code such as ShakeUiUpdateTask can reach
 * them. The activity's shake type, which must be set before this constructor runs, picks the
 * visible panels and the layout height. The constructor then prepares a sound pool holding the
 * shake sound and starts a ShakeDetector that reports to a ShakeHandler. Last it wires the title
 * bar the same way the other screens do.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.CShakeActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.HashMap;

public final class ShakeLayout extends RelativeLayout
{
  /**
   * The owning activity; the back and menu listeners reach it through this field.
   */
  final CShakeActivity activity;

  public ShakeLayout(CShakeActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.shake, this);
    // Runs after inflation and before the title-bar fields used at the end of this constructor.
    this.activity.initView();
    CShakeActivity.setShakeLayout1(this.activity, (RelativeLayout)findViewById(R.id.shakelayout1));
    CShakeActivity.setShakeLayout2(this.activity, (RelativeLayout)findViewById(R.id.shakelayout2));
    CShakeActivity.setShakeTable1(this.activity, (ImageView)findViewById(R.id.shaketable1));
    CShakeActivity.setShakeWeiboTable1(this.activity, (RelativeLayout)findViewById(R.id.shake_weibo_table1));
    CShakeActivity.setGoodsInfo(this.activity, (RelativeLayout)findViewById(R.id.goodsinfo));
    CShakeActivity.setPersonInfo(this.activity, (RelativeLayout)findViewById(R.id.personinfo));
    CShakeActivity.setWeiboInfo(this.activity, (RelativeLayout)findViewById(R.id.weiboinfo));
    CShakeActivity.setAlbumInfo(this.activity, (RelativeLayout)findViewById(R.id.albuminfo));
    CShakeActivity.setTape(this.activity, (ImageView)findViewById(R.id.tape));
    CShakeActivity.setLight(this.activity, (ImageView)findViewById(R.id.light));
    CShakeActivity.setSlogan(this.activity, (ImageView)findViewById(R.id.slogan));
    CShakeActivity.setShakeAnim(this.activity, (ImageView)findViewById(R.id.shake_anim));
    // Must follow setShakeTable1, because the table image's background is read back and cast, so
    // that drawable has to be an AnimationDrawable or the cast throws.
    CShakeActivity.setShakeAnimation(this.activity, (AnimationDrawable)CShakeActivity.getShakeTable1(this.activity).getBackground());
    CShakeActivity.setGoodsPic(this.activity, (ImageView)findViewById(R.id.goodspic));
    CShakeActivity.setGoodsName(this.activity, (TextView)findViewById(R.id.goodsname));
    CShakeActivity.setGoodsPrice(this.activity, (TextView)findViewById(R.id.goodsprice));
    CShakeActivity.setShakeMoveAnimation(this.activity, AnimationUtils.loadAnimation(this.activity, R.anim.shake_move));
    CShakeActivity.setPersonAvatar(this.activity, (ImageView)findViewById(R.id.shake_person_avatar));
    CShakeActivity.setPersonName(this.activity, (TextView)findViewById(R.id.shake_person_name));
    CShakeActivity.setPersonGender(this.activity, (ImageView)findViewById(R.id.shake_person_gender));
    CShakeActivity.setPersonLocation(this.activity, (TextView)findViewById(R.id.shake_person_location));
    CShakeActivity.setPersonDescription(this.activity, (TextView)findViewById(R.id.shake_person_description));
    CShakeActivity.setWeiboAvatar(this.activity, (ImageView)findViewById(R.id.shake_weibo_avatar));
    CShakeActivity.setWeiboName(this.activity, (TextView)findViewById(R.id.shake_weibo_name));
    CShakeActivity.setWeiboText(this.activity, (TextView)findViewById(R.id.shake_weibo_text));
    CShakeActivity.setWeiboPic(this.activity, (ImageView)findViewById(R.id.shake_weibo_pic));
    CShakeActivity.setAlbumPic(this.activity, (ImageView)findViewById(R.id.shake_album_pic));
    // Type 11 uses the two shake layouts; every other type uses the weibo table instead.
    if (CShakeActivity.getShakeType(this.activity) == 11)
    {
      CShakeActivity.getShakeLayout1(this.activity).setVisibility(View.VISIBLE);
      CShakeActivity.getShakeLayout2(this.activity).setVisibility(View.VISIBLE);
      CShakeActivity.getShakeWeiboTable1(this.activity).setVisibility(View.GONE);
    }
    else
    {
      CShakeActivity.getShakeLayout1(this.activity).setVisibility(View.GONE);
      CShakeActivity.getShakeLayout2(this.activity).setVisibility(View.GONE);
      CShakeActivity.getShakeWeiboTable1(this.activity).setVisibility(View.VISIBLE);
    }
    // Only types 11, 12 and 19 set a layout height, from 230, 96 and 215 passed to
    // DisplayUtil.dipToPx; any other type, 18 included, leaves the stored height unchanged.
    switch (CShakeActivity.getShakeType(this.activity))
    {
    case 11:
      CShakeActivity.setShakeLayoutHeight(this.activity, DisplayUtil.dipToPx(context, 230.0F));
      break;
    case 12:
      CShakeActivity.setShakeLayoutHeight(this.activity, DisplayUtil.dipToPx(context, 96.0F));
      break;
    case 19:
      CShakeActivity.setShakeLayoutHeight(this.activity, DisplayUtil.dipToPx(context, 215.0F));
      break;
    default:
      break;
    }
    // The holder is stored on the activity and then read back, so the fields below are filled on
    // the same instance the activity keeps.
    CShakeActivity.setSoundHolder(this.activity, new ShakeSoundHolder());
    ShakeSoundHolder soundHolder = CShakeActivity.getSoundHolder(this.activity);
    soundHolder.context = this.activity;
    // Up to 4 streams at once on the music stream; the last argument is the sample-rate quality.
    soundHolder.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    // Maps a sound key to the sound ID that SoundPool returns.
    soundHolder.soundMap = new HashMap();
    soundHolder.audioManager = (AudioManager)soundHolder.context.getSystemService(Context.AUDIO_SERVICE);
    // The shake sound is registered under key 1; SoundPool.load returns its ID at once but loads
    // in the background, so the sound may not be ready right away.
    soundHolder.soundMap.put(1, soundHolder.soundPool.load(soundHolder.context, R.raw.shake, 1));
    CShakeActivity.setShakeDetector(this.activity, new ShakeDetector(this.activity));
    // The listener is attached before start is called, so detected shakes reach the ShakeHandler.
    CShakeActivity.getShakeDetector(this.activity).setShakeListener(new ShakeHandler(this.activity));
    // Its constructor has already started the detector; this starts it a second time.
    CShakeActivity.getShakeDetector(this.activity).start();
    this.activity.leftLayout.setVisibility(View.VISIBLE);
    this.activity.titlebar.setVisibility(View.VISIBLE);
    this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
    this.activity.btn_left.setOnClickListener(new ShakeBackClickListener(this, this.activity));
    this.activity.btn_menu.setOnClickListener(new ShakeMenuClickListener(this, this.activity));
    this.activity.titlebar.setOnTouchListener(new ShakeTitleTouchListener(this, this.activity));
    setOnTouchListener(new ShakeLayoutTouchListener(this, this.activity));
    // No menu items are passed for this screen.
    this.activity.menuBar.setlistAdapter(this.activity, null);
  }
}
