/*
 * Fills the shake result panel once a result is stored on the CShakeActivity, using views that
 * ShakeLayout registered. The shake type says what the result holds: 11 a shop item, 12 a weibo
 * status, 18 a person, 19 a picture from the status. For each type the task starts image
 * downloads, fills the text views and attaches a click listener that launches the result's first
 * action. It then shows the overlay and disables shaking.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;
import com.calnovel.yzms.client1872795.R;

public final class ShakeUiUpdateTask
  implements Runnable
{
  final CShakeActivity activity;

  public ShakeUiUpdateTask(CShakeActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // A null result means no shake has produced data yet; nothing changes then, not even the
    // shake-enabled flag.
    if (CShakeActivity.getShakeResult(this.activity) != null)
    {
      switch (CShakeActivity.getShakeType(this.activity))
      {
      case 11:
        // The shop image URL is built with the activity's image size as both width and height,
        // giving a square request.
        this.activity.imageDownload.download(this.activity, AppUtils.buildSizedImageUrl(this.activity, CShakeActivity.getShakeResult(this.activity).content.shop.image, CShakeActivity.getImageSize(this.activity), CShakeActivity.getImageSize(this.activity)), CShakeActivity.getGoodsPic(this.activity), this.activity.graybmp, 0, 0, null, 0);
        CShakeActivity.getGoodsName(this.activity).setText(CShakeActivity.getShakeResult(this.activity).content.shop.title);
        // The price text is the yuan resource string followed directly by promotionPrice, with no
        // space between them.
        CShakeActivity.getGoodsPrice(this.activity).setText(this.activity.getString(R.string.yuan) + CShakeActivity.getShakeResult(this.activity).content.shop.promotionPrice);
        CShakeActivity.getGoodsInfo(this.activity).setOnClickListener(new ShakeCouponClickListener(this));
        break;
      // Type 12 shows a weibo post with a 32 dp avatar; the picture view is shown only when picture
      // is non-empty.
      case 12:
      {
        // The pixel size is computed once and used as both width and height of the avatar URL, and
        // graybmp32 goes with this smaller image instead of graybmp.
        int iconSize = DisplayUtil.dipToPx(this.activity, 32.0F);
        this.activity.imageDownload.download(this.activity, AppUtils.buildSizedImageUrl(this.activity, CShakeActivity.getShakeResult(this.activity).content.status.avatar, iconSize, iconSize), CShakeActivity.getWeiboIcon(this.activity), this.activity.graybmp32, 0, 0, null, 0);
        // A colon is appended so the name reads as a label before the post text.
        CShakeActivity.getWeiboNameLabel(this.activity).setText(CShakeActivity.getShakeResult(this.activity).content.status.name + ":");
        CShakeActivity.getWeiboText(this.activity).setText(CShakeActivity.getShakeResult(this.activity).content.status.content);
        // picture is never null: WeiboInfo reads a missing Picture as "".
        if (!CShakeActivity.getShakeResult(this.activity).content.status.picture.equals(""))
        {
          CShakeActivity.getWeiboPicView(this.activity).setVisibility(View.VISIBLE);
          this.activity.imageDownload.download(this.activity, AppUtils.buildSizedImageUrl(this.activity, CShakeActivity.getShakeResult(this.activity).content.status.picture, CShakeActivity.getImageSize(this.activity), CShakeActivity.getImageSize(this.activity)), CShakeActivity.getWeiboPicView(this.activity), this.activity.graybmp, 0, 0, null, 0);
        }
        else
        {
          CShakeActivity.getWeiboPicView(this.activity).setVisibility(View.GONE);
        }
        CShakeActivity.getWeiboInfo(this.activity).setOnClickListener(new ShakeWeiboClickListener(this));
        break;
      }
      case 18:
        this.activity.imageDownload.download(this.activity, AppUtils.buildSizedImageUrl(this.activity, CShakeActivity.getShakeResult(this.activity).content.person.profileImage, CShakeActivity.getImageSize(this.activity), CShakeActivity.getImageSize(this.activity)), CShakeActivity.getPersonAvatar(this.activity), this.activity.graybmp, 0, 0, null, 0);
        CShakeActivity.getPersonNameView(this.activity).setText(CShakeActivity.getShakeResult(this.activity).content.person.nick);
        // A true gender selects the male icon, and false selects the female icon.
        if (CShakeActivity.getShakeResult(this.activity).content.person.gender)
        {
          CShakeActivity.getPersonGenderIcon(this.activity).setImageResource(R.drawable.weibo_user_male);
        }
        else
        {
          CShakeActivity.getPersonGenderIcon(this.activity).setImageResource(R.drawable.weibo_user_female);
        }
        CShakeActivity.getPersonLocationView(this.activity).setText(CShakeActivity.getShakeResult(this.activity).content.person.location);
        CShakeActivity.getPersonDescriptionView(this.activity).setText(CShakeActivity.getShakeResult(this.activity).content.person.description);
        CShakeActivity.getPersonInfo(this.activity).setOnClickListener(new ShakePersonClickListener(this));
        break;
      // Type 19 shows only a picture, read from the weibo status's picture.
      case 19:
        this.activity.imageDownload.download(this.activity, AppUtils.buildSizedImageUrl(this.activity, CShakeActivity.getShakeResult(this.activity).content.status.picture, CShakeActivity.getImageSize(this.activity), CShakeActivity.getImageSize(this.activity)), CShakeActivity.getAlbumPic(this.activity), this.activity.graybmp, 0, 0, null, 0);
        CShakeActivity.getAlbumInfo(this.activity).setOnClickListener(new ShakeAlbumClickListener(this));
        break;
      default:
        break;
      }
      // Reached for every non-null result, including types without a case, so the overlay shows
      // and shaking is disabled even when no panel was filled.
      CShakeActivity.getOverlay(this.activity).setVisibility(View.VISIBLE);
      CShakeActivity.setShakeEnabled(this.activity, false);
    }
  }
}
