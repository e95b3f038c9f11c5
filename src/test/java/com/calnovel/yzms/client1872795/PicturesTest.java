package com.calnovel.yzms.client1872795;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppUtils;

/**
 * Job 8: pictures and media, each screen opened the way the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

	@Test
	public void imageViewerLoadsTheServersPicture() throws Exception {
		ImageViewerActivity a = DetailPagesTest.open(ImageViewerActivity.class, "{\"Type\":11,\"ActionID\":12,\"ZID\":1,\"SourceID\":\"pic2.png\",\"Title\":\"Picture 2\"}");
		String url = shadowOf((WebView) a.findViewById(R.id.contentwebview)).getLastLoadedUrl();
		// The address is the ImgURL resource plus the ImageShow path, with the SourceID in its U
		// parameter.
		assertTrue(url, url.startsWith(a.getString(R.string.ImgURL) + "/utility/ImageShow.ashx?") && url.contains("U=pic2.png"));
		// Fetches that address from the test server to check it really serves a PNG.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		assertEquals("image/png", c.getContentType());
	}

	@Test
	public void postPictureOpensTheDialogThatShowsAndSavesIt() throws Exception {
		WeiboDetailPageActivity post = DetailPagesTest.open(WeiboDetailPageActivity.class, DetailPagesTest.POST);
		ImageView postPicture = WeiboDetailPageActivity.getVerifiedIcon(post);
		// The click listener is set only after the picture has loaded, so wait for it.
		assertTrue(TestServer.waitFor(() -> postPicture.hasOnClickListeners()));
		postPicture.performClick();
		Intent intent = shadowOf(post).getNextStartedActivity();
		assertEquals("pic1.png", intent.getStringExtra("SourceID"));
		ImageViewDialogActivity a = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		ImageView picture = (ImageView) a.findViewById(R.id.bigpic);
		// The bitmap is decoded off the main thread; poll until one of the expected width is set.
		assertTrue(TestServer.waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 320));

		// Saving checks for mounted external storage before writing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Remembers whether /sdcard existed, so cleanup removes only the folders this test made.
		boolean hadSdcard = new File("/sdcard").exists();
		// The saved name is the SourceID with ".png" added, hence the doubled extension.
		File saved = new File("/sdcard/Downloads/pic1.png.png");
		try {
			a.findViewById(R.id.actionbtn).performClick();
			String done = a.getString(R.string.messagestring3) + "\uff1a" + saved.getPath();
			assertTrue(TestServer.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast())));
			// 0x89 is the first byte of every PNG file, so the saved bytes are the picture.
			assertEquals((byte) 0x89, Files.readAllBytes(saved.toPath())[0]);
		} finally {
			// Runs even when an assertion fails. File.delete removes a folder only when it is
			// empty, so a folder holding other files stays.
			saved.delete();
			if (!hadSdcard) {
				new File("/sdcard/Downloads").delete();
				new File("/sdcard").delete();
			}
		}
	}

	@Test
	public void goodsPictureOpensTheAlbumOfAllItsPictures() throws Exception {
		CommodityDetailPageActivity goods = DetailPagesTest.open(CommodityDetailPageActivity.class, DetailPagesTest.GOODS);
		ImageView goodsPicture = CommodityDetailPageActivity.getGoodsPicture(goods);
		assertTrue(TestServer.waitFor(() -> goodsPicture.hasOnClickListeners()));
		goodsPicture.performClick();
		Intent album = shadowOf(goods).getNextStartedActivity();
		AlbumActivity a = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
		assertEquals("1/2", AlbumActivity.getTitleView(a).getText().toString());
		assertEquals(2, AlbumActivity.getGallery(a).getAdapter().getCount());
		AlbumActivity.getGallery(a).setSelection(1);
		// The wait's result is not asserted; the assertEquals below checks the title instead.
		TestServer.waitFor(() -> "2/2".contentEquals(AlbumActivity.getTitleView(a).getText()));
		assertEquals("2/2", AlbumActivity.getTitleView(a).getText().toString());
		// A list with an empty path has a picture for it too.
		album.putExtra("piclist", new String[] { "goods1.png", "" });
		AlbumActivity b = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
		AlbumActivity.getGallery(b).setSelection(1);
		assertTrue(TestServer.waitFor(() -> "2/2".contentEquals(AlbumActivity.getTitleView(b).getText())));
	}

	@Test
	public void videoLinkOpensThePlayerWhichPlaysIt() throws Exception {
		Activity page = Robolectric.buildActivity(Activity.class).setup().get();
		// The "video:" prefix sends the link to the player; the player gets the address after the
		// prefix.
		AppUtils.handleUrl(page, "video:http://127.0.0.1:8080/film.mp4");
		Intent intent = shadowOf(page).getNextStartedActivity();
		MediaPlayerActivity a = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		VideoView player = MediaPlayerActivity.getPlayer(a);
		assertEquals("http://127.0.0.1:8080/film.mp4", shadowOf(player).getVideoURIString());
		// ShadowMediaPlayer can prepare only a registered source. This one is 75,000 ms long (75
		// s) with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getData().toString()), new ShadowMediaPlayer.MediaInfo(75000, 0));
		MediaPlayer media = new MediaPlayer();
		media.setDataSource(intent.getData().toString());
		media.prepare();
		// The VideoView never prepares under Robolectric, so its prepared listener is called by
		// hand.
		shadowOf(player).getOnPreparedListener().onPrepared(media);
		assertTrue(media.isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(a).getVisibility());
		assertEquals(View.VISIBLE, MediaPlayerActivity.getTimeText(a).getVisibility());
	}

	@Test
	public void filePickerReturnsTheChosenFile() throws Exception {
		File dir = Files.createTempDirectory("picker").toFile();
		File file = new File(dir, "photo.jpg");
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		dir.deleteOnExit();
		file.deleteOnExit();
		FileListActivity a = Robolectric.buildActivity(FileListActivity.class, new Intent()).setup().get();
		// substring(1) drops the leading "/" so split gives no empty first name. Each folder is
		// then clicked from the root down.
		for (String name : dir.getPath().substring(1).split("/"))
			click(a, name);
		click(a, "photo.jpg");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The chosen file's path comes back as the result intent's action, not as extra data.
		assertEquals(file.getPath(), shadowOf(a).getResultIntent().getAction());
	}

	@Test
	public void filePickerGoesUpAndCancelReturnsNothing() throws Exception {
		File dir = Files.createTempDirectory("picker").toFile();
		File file = new File(dir, "notes.txt");
		Files.write(file.toPath(), new byte[] { 1 });
		dir.deleteOnExit();
		file.deleteOnExit();
		FileListActivity a = Robolectric.buildActivity(FileListActivity.class, new Intent()).setup().get();
		for (String name : dir.getPath().substring(1).split("/"))
			click(a, name);
		// The "prev" row goes up one level; the first path shown afterwards is the parent folder.
		click(a, a.getString(R.string.prev));
		assertEquals(dir.getParent(), FileListActivity.getPaths(a).get(0));
		click(a, dir.getName());
		click(a, "notes.txt");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(!a.isFinishing() && shadowOf(a).getResultIntent() == null);
	}

	@Test
	public void aPictureOnTheOwnImageHostIsShownFromItsAddress() throws Exception {
		ImageViewerActivity a = DetailPagesTest.open(ImageViewerActivity.class, "{\"Type\":11,\"SourceID\":\"http%3A%2F%2Fimg.content.example%2Fa.png\"}");
		assertEquals("http://img.content.example/a.png", shadowOf((WebView) a.findViewById(R.id.contentwebview)).getLastLoadedUrl());
	}

	/** Clicks the file list's row that shows the name. */
	static void click(FileListActivity a, String name) {
		android.widget.ListAdapter list = a.listView.getAdapter();
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getView(i, null, a.listView);
			// contentEquals compares the shown CharSequence directly, so styled text still
			// matches.
			if (name.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
				row.performClick();
				return;
			}
		}
		// Fails at once instead of silently clicking nothing when no row shows the name.
		throw new AssertionError("no row " + name);
	}
}
