// Stand-in for the YouTube player library's view: the YouTube app that plays videos can't be had
// here. initialize() answers later on the main thread from the device's state (key, network,
// YouTube app), and on success this view is the player: it shows the loaded video's id.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {

	private OnFullscreenListener fullscreenListener;

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void initialize(final String developerKey, final OnInitializedListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				YouTubeInitializationResult failure = check(developerKey);
				if (failure == null)
					listener.onInitializationSuccess(YouTubePlayerView.this, YouTubePlayerView.this, false);
				else
					listener.onInitializationFailure(YouTubePlayerView.this, failure);
			}
		});
	}

	private YouTubeInitializationResult check(String developerKey) {
		if (developerKey == null || developerKey.isEmpty())
			return YouTubeInitializationResult.DEVELOPER_KEY_INVALID;
		NetworkInfo network = ((ConnectivityManager) getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected())
			return YouTubeInitializationResult.NETWORK_ERROR;
		try {
			ApplicationInfo app = getContext().getPackageManager()
					.getApplicationInfo("com.google.android.youtube", 0);
			return app.enabled ? null : YouTubeInitializationResult.SERVICE_INVALID;
		} catch (PackageManager.NameNotFoundException e) {
			return YouTubeInitializationResult.SERVICE_MISSING;
		}
	}

	public void loadVideo(String videoId) {
		setText(videoId);
	}

	// As the player's own fullscreen button would, this tells the listener.
	public void setFullscreen(boolean fullscreen) {
		if (fullscreenListener != null)
			fullscreenListener.onFullscreen(fullscreen);
	}

	public void setOnFullscreenListener(OnFullscreenListener listener) {
		fullscreenListener = listener;
	}
}
