/*
 * Runs the app's startup on a background thread and sends every UI step to the activity's handler.
 * In order, it settles login state, starts background push services, checks a daily notice, loads
 * the home configuration, follows push extras or web mode, and builds grid icons. Last, it posts
 * ShowContentRunnable. A failure while loading the home configuration posts
 * StartUpErrorDialogRunnable; any other failure posts a LoadErrorDialog, whose retry reruns this
 * task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.zhui.push.TuisongService;

import com.calnovel.yzms.client1872795.CheckNewService;
import com.calnovel.yzms.client1872795.HtmlModeActivity;
import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.PhoneGap;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class StartUpTask implements Runnable {

	/**
	 * Package-visible so the posted runnables and dialogs created with this task can reach the
	 * activity.
	 */
	final main activity;

	public StartUpTask(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			AppUtils
					.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
			main.getHandler(activity).post(new StartUpLoadingTextRunnable(this));
			SharedPreferences settings = activity.getSharedPreferences("login",
					Context.MODE_PRIVATE);
			// An empty string means no login has been saved.
			String savedLoginStr = settings.getString("loginstr", "");

			ApiParams.loginStr = savedLoginStr;
			// The four branches cover every case: a saved login either marks the app logged in or
			// is reused, and an empty one shows the first-run dialog or auto-registers, depending
			// on the AutoReg resource string.
			if (!savedLoginStr.equals("") && !main.loggedIn) // 判断是否已经登陆过
			{
				AppUtils.printDebugLog("has reg");
				main.loggedIn = true;
				ApiParams.loginStr = savedLoginStr;
				main.onSavedLogin(activity);
			} else if (savedLoginStr.equals("")
					&& activity.getString(R.string.AutoReg).equals("")) // 未登陆过，配置文件没有自动注册标记
			{
				AppUtils.printDebugLog("no reg,no reg");
				// The dialog and auto-registration are posted and run later on the UI thread, so
				// this thread carries on without waiting for them.
				main.getHandler(activity).post(new FirstRunDialog(this));
			} else if (savedLoginStr.equals("")
					&& !activity.getString(R.string.AutoReg).equals("")) // 未登陆过，配置文件有自动注册标记
			{
				AppUtils.printDebugLog("no reg,auto reg");
				main.getHandler(activity).post(new AutoRegTask(this));
			} else {
				AppUtils.printDebugLog("has login");
				ApiParams.loginStr = savedLoginStr;
				main.onSavedLogin(activity);
			}

			// The resource value "1" enables background notification; any other value disables it.
			// The result is stored in the "login" preferences on every run.
			Boolean bgnotification = activity.getString(R.string.BackgroundNotification).equals(
					"1");
			SharedPreferences.Editor scacheEditor2 = settings.edit();
			scacheEditor2.putBoolean("bgnotification", bgnotification);
			scacheEditor2.commit();
			AppUtils.printDebugLog("loggedin = " + main.loggedIn);
			// The PushType resource picks the service, "http" or "socket"; any other value starts
			// neither. A service already running is not started again.
			if (main.loggedIn && bgnotification) {
				AppUtils.printDebugLog("start service------run");
				if (activity.getString(R.string.PushType).equals("http")) {
					if (!main.isServiceRunning(activity,
							"com.calnovel.yzms.client1872795.CheckNewService")) {
						activity.startService(new Intent(activity,
								CheckNewService.class));
					}
				}
				if (activity.getString(R.string.PushType).equals("socket")) {
					if (!main.isServiceRunning(activity,
							"cn.zhui.push.TuisongService")) {
						activity.startService(new Intent(activity,
								TuisongService.class));
					}
				}
			}
			AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:Notify_Start");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dateString = sdf.format(new Date());
			// Notices are checked at most once per calendar day, since the stored date is compared
			// as a yyyy-MM-dd string.
			if (!settings.getString("NotifyLastCheckDate", "").equals(
					dateString)) {
				String notifyLastId = settings.getString("NotifyLastID", "");
				// PageSize=1 asks for one notice after NotifyLastID, and only the first item
				// returned is shown.
				String urlStr = ApiParams.resolveApiUrl(activity, "") + "/utility/Notify."
						+ ApiParams.format + "?LastID=" + notifyLastId
						+ "&PageSize=1" + ApiParams.buildQueryString(activity);
				NotifyList notifyListItems = new NotifyList(
						HttpJsonClient.loadJsonCached(activity, urlStr, 0, true, true));
				if (notifyListItems.items.size() > 0) {
					String notifystr = notifyListItems.items.get(0).message;
					String url = notifyListItems.items.get(0).url;
					String notifyid = String
							.valueOf(notifyListItems.items.get(0).id);
					// Posted to the notify handler rather than the main handler.
					main.getNotifyHandler(activity).post(
							new UpdateNoticeDialog(this, url, notifystr,
									notifyid, dateString));
				}

			}

			SharedPreferences settings2 = activity.getSharedPreferences(
					"login", Context.MODE_PRIVATE);
			SharedPreferences.Editor scacheEditor = settings2.edit();
			// Today's date is saved even when no notice was returned. If the notice request
			// throws, the outer catch runs and the date is not saved, so the check repeats on the
			// next start.
			scacheEditor.putString("NotifyLastCheckDate", dateString);
			scacheEditor.commit();

			try {
				AppUtils.logDebug("ZhuiDebug",
						"StartUpMonitor:ReadyLoadContent_ZIDListStart");
				int picWidth = DisplayUtil.getScreenWidth(activity);
				String softSign = main.getSoftSign(activity, ApiParams.loginStr);
				// ZID=0 requests the top-level list; PicWidth passes the screen width in pixels,
				// and softsign is derived from the current login string.
				String zidListUrl = ApiParams.resolveApiUrl(activity, "")
						+ "/content/ZIDList." + ApiParams.format
						+ "?ZID=0&TEXTHTML=1&PicWidth=" + picWidth
						+ ApiParams.buildQueryString(activity) + "&softsign="
						+ softSign + "&AllowDynaPage=1&PageSize=20";
				AppUtils.printDebugLog("url = " + zidListUrl);
				activity.homeConfig = new HomeConfig(
						HttpJsonClient.loadJsonCached(activity,
								zidListUrl, 0, true,
								false));
				// 如果解析不了，会提示
				Bundle euinfo = activity.getIntent().getExtras();
				if (euinfo != null) {
					NewContentInfo tuisong = new NewContentInfo();
					tuisong.scid = euinfo.getInt("SCID");
					tuisong.softId = euinfo.getInt("SoftID");
					tuisong.newLastId = euinfo.getLong("NewLastID");
					tuisong.newContent = euinfo.getString("NewContent");
					tuisong.zhuiType = euinfo.getInt("ZhuiType");
					tuisong.zhuiId = euinfo.getInt("ZhuiID");
					AppUtils.logDebug("TuisongService", "tuisong = " + tuisong);
					AppUtils.logDebug("TuisongService", "getTuisongMSG");
					if (tuisong.zhuiType == 1) {
						ActionItem actionExtInfo = AppUtils.fetchActionItem(
								activity, true, tuisong.zhuiId).item;
						if (actionExtInfo != null) {
							main.getHandler(activity).post(
									new OpenActionRunnable(this, actionExtInfo));
						}

					} else if (tuisong.zhuiType == 2) {
						ZidInfo zidInfo = AppUtils.fetchZidItems(activity,
								tuisong.zhuiId, true, false);
						if (zidInfo != null && zidInfo.actionItems != null
								&& zidInfo.actionItems.size() > 0) {
							main.getHandler(activity).post(
									new OpenZidRunnable(this, zidInfo));
						}
					}
				}

				// Web-mode types 1 and 2 hand the app to a web activity and return early, so no
				// grid is built and ShowContentRunnable is never posted; other types fall through
				// to the native home.
				if (activity.homeConfig.webModeInfo != null) {
					switch (activity.homeConfig.webModeInfo.type) {
					case 1:
						MyApplication.webModeStarted = true;
						Intent webIntent = new Intent(activity,
								HtmlModeActivity.class);
						webIntent.putExtra("WebModeInfo",
								activity.homeConfig.webModeInfo);
						webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(webIntent);
						return;
					case 2:
						MyApplication.webModeStarted = true;
						Intent webIntent2 = new Intent(activity, PhoneGap.class);
						webIntent2.putExtra("WebModeInfo",
								activity.homeConfig.webModeInfo);
						// Type 2 loads a page bundled under the app's www asset folder, using
						// assetPath as the relative file.
						webIntent2.putExtra("url", "file:///android_asset/www/"
								+ activity.homeConfig.webModeInfo.assetPath);
						webIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(webIntent2);
						return;
					default:
						break;
					}
				}

				AppUtils.logDebug("ZhuiDebug",
						"StartUpMonitor:ReadyLoadContent_ZIDListEnd");
			} catch (final Exception e) {
				main.setLoading(activity, false);
				e.printStackTrace();
				main.getHandler(activity).post(
						new StartUpErrorDialogRunnable(this, e));
				return;
			}
			// homeConfig is known to be non-null here, because every failure above returned.
			ApiParams.itemList = activity.homeConfig.items;
			activity.setMenuItems(activity.homeConfig.menuActionItems);

			int gridsize = activity.homeConfig.items.size();

			// The icon grid is built only for the native layout, meaning no original HTML and no
			// module page; otherwise gridItems is left untouched.
			if (activity.homeConfig.orgHtml.equals("")
					&& activity.homeConfig.modulePage == null) {
				activity.gridItems.clear();
				DisplayMetrics displaymetrics = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay()
						.getMetrics(displaymetrics);
				AppUtils.logDebug("ZhuiDebug", "displaymetrics.density:"
						+ displaymetrics.density);
				for (int i = 0; i < gridsize; i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();

					// The map is added to gridItems first and filled afterwards, so a failure
					// part-way leaves an incomplete entry in the list.
					activity.gridItems.add(map);

					String gridItemText = activity.homeConfig.items.get(i).name;
					String gridItemComment = activity.homeConfig.items.get(i).comment;

					// A bundled drawable named from the zid wins, for example zid 12 looks for
					// icon12_64x64; a result of 0 means no such drawable.
					int resId = DisplayUtil.getDrawableId(activity, "icon"
							+ activity.homeConfig.items.get(i).zid + "_64x64");
					if (resId == 0) {
						String imageUrl = activity.homeConfig.items.get(i).imageUrl;
						// The {0} placeholder in the URL gets a size matching the density: 0.75
						// gives 48x48, 1 gives 64x64, 1.5 gives 96x96 and 2 gives 128x128. Any
						// other density, such as 3.0, falls back to 64x64.
						if (displaymetrics.density == 0.75) {
							imageUrl = imageUrl
									.replace("{0}", "48x48");
						} else if (displaymetrics.density == 1) {
							imageUrl = imageUrl
									.replace("{0}", "64x64");
						} else if (displaymetrics.density == 1.5) {
							imageUrl = imageUrl
									.replace("{0}", "96x96");
						} else if (displaymetrics.density == 2) {
							imageUrl = imageUrl
									.replace("{0}",
											"128x128");
						} else {
							imageUrl = imageUrl
									.replace("{0}", "64x64");
						}

						// The cache name combines imageVersion with a hash of the sized URL, so a
						// new version or a different density size is downloaded again.
						String iconCacheName = "ZHUI_ICONCACHE_"
								+ activity.homeConfig.items.get(i).imageVersion + "_"
								+ DisplayUtil.hashString(imageUrl) + ".png";
						if (activity.getFileStreamPath(iconCacheName).exists()) {
							AppUtils.logDebug("ZhuiDebug",
									"StartUpMonitor:Icon_1_" + i);
							map.put("ItemImage",
									BitmapFactory
											.decodeFile(activity
													.getFileStreamPath(
															iconCacheName)
													.getAbsolutePath()));
							map.put("ItemText", gridItemText);
							map.put("ItemComment", gridItemComment);
							AppUtils.logDebug("ZhuiDebug",
									"StartUpMonitor:Icon_2_" + i);
						} else {
							// Shows the name of the item whose icon is being downloaded on the
							// loading screen.
							main.getHandler(activity).post(
									new LoadingTextRunnable(this,
											gridItemText));
							Bitmap imgfromfile = HttpJsonClient
									.fetchBitmap(activity, imageUrl);
							map.put("ItemImage", imgfromfile);
							map.put("ItemText", gridItemText);
							map.put("ItemComment", gridItemComment);

							// 将图片存入本地缓存(缓存文件名为版本号+URL的哈希值)
							FileOutputStream fos = activity.openFileOutput(
									iconCacheName, Context.MODE_PRIVATE);
							try {
								// PNG is lossless, so the quality value 90 does not change the
								// saved image.
								imgfromfile.compress(Bitmap.CompressFormat.PNG, 90,
										fos);
							} finally {
								// The stream is closed in finally, so it is released even when
								// compress throws.
								fos.close();
							}
						}

					} else {

						map.put("ItemImage",
								BitmapFactory.decodeResource(
										activity.getResources(), resId));
						map.put("ItemText", gridItemText);
						map.put("ItemComment", gridItemComment);
					}

				}

			}
			AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:Notify_End");
			AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_Start");
			// Reached for the grid, HTML and module layouts alike.
			main.getHandler(activity).post(new ShowContentRunnable(this));

		} catch (Exception ee) {
			ee.printStackTrace();
			main.setLoading(activity, false);
			// Posts the retry-or-close dialog with the failure message.
			main.getHandler(activity).post(
					new LoadErrorDialog(this, ee));
			return;
		}

		AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	}
}
