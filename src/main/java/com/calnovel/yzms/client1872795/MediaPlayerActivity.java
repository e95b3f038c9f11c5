package com.calnovel.yzms.client1872795;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaBackListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays a video, from the intent's data or its "url" extra (a Uri). Playback starts once the
 * video is prepared; from then on a timer refreshes the time text and the seek bar every second.
 */
public class MediaPlayerActivity extends Activity {
	private VideoView player;
	private ImageView playButton;
	private SeekBar seekBar;
	private TextView timeText;
	private TextView titleText;
	private View loadingView;
	private Handler handler = new Handler();
	/**
	 * One thread runs the once-a-second refresh. It is created with the activity and shut down in
	 * onDestroy.
	 */
	private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

	public static VideoView getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getExecutor(MediaPlayerActivity activity) {
		return activity.executor;
	}

	/**
	 * Milliseconds as m:ss, or h:mm:ss from an hour on; 75000 gives "1:15".
	 */
	public static String formatTime(int millis) {
		// Integer division drops the rest, so 1999 ms shows as "0:01". 3725000 ms gives "1:02:05".
		int seconds = millis / 1000;
		int hours = seconds / 3600;
		int minutes = seconds / 60 % 60;
		seconds = seconds % 60;
		if (hours > 0)
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		return String.format("%d:%02d", minutes, seconds);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mediaplayer);
		player = (VideoView) findViewById(R.id.videoview);
		playButton = (ImageView) findViewById(R.id.playbutton);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		timeText = (TextView) findViewById(R.id.text);
		titleText = (TextView) findViewById(R.id.title);
		loadingView = findViewById(R.id.loading);

		findViewById(R.id.back).setOnClickListener(new MediaBackListener(this));
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		// Shows the pause image from the start, because playback begins by itself once the video
		// is prepared.
		playButton.setImageResource(R.drawable.video_pause);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		// The time shows once the video is ready; until then the loading view does.
		timeText.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);

		Uri uri = getIntent().getData();
		// The intent's data wins; the "url" extra is read only when there is none.
		if (uri == null)
			uri = (Uri) getIntent().getParcelableExtra("url");
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// With no Uri nothing loads, and the loading view stays up.
		if (uri != null)
			player.setVideoURI(uri);
	}

	@Override
	protected void onDestroy() {
		// The timer stops first, so no later tick reads a player that has been stopped.
		executor.shutdownNow();
		player.stopPlayback();
		super.onDestroy();
	}
}
