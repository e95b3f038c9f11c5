package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import unnamed.AppUtils;
import unnamed.DisplayUtil;
import unnamed.ImageDownloader;
import unnamed.ImageSaveTask;
import unnamed.ImageViewDialogClickListener;

/**
 * Shows one picture, named by the "SourceID" extra, in a small window. Tapping the picture opens
 * it in the image viewer; the button saves it to the device's storage.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId = "";

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.imageviewdialog);
		sourceId = getIntent().getStringExtra("SourceID");
		// A missing extra becomes "", so getSourceId and the save task never see null.
		if (sourceId == null)
			sourceId = "";

		ImageView picture = (ImageView) findViewById(R.id.bigpic);
		picture.setOnClickListener(new ImageViewDialogClickListener(this));
		int width = getResources().getDisplayMetrics().widthPixels;
		// The picture is fetched for the screen width. A grey copy of the app icon shows until it
		// arrives.
		new ImageDownloader(this).download(this, AppUtils.getImageUrl(this, sourceId, width), picture,
				DisplayUtil.toGrayBitmap(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon))),
				0, 0, null, 0);

		Button save = (Button) findViewById(R.id.actionbtn);
		save.setText(R.string.downloadimage);
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Every tap starts a new save task for the picture shown.
				new ImageSaveTask(ImageViewDialogActivity.this, sourceId).execute(new Object[] {});
			}
		});
	}
}
