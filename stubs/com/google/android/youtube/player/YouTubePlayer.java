// Stand-in for the YouTube player library's player interface.
package com.google.android.youtube.player;

/**
 * Declares far fewer methods than the library's player interface.
 */
public interface YouTubePlayer {

	void loadVideo(String videoId);

	void setFullscreen(boolean fullscreen);

	void setOnFullscreenListener(OnFullscreenListener listener);

	interface Provider {
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}

	interface OnFullscreenListener {
		void onFullscreen(boolean fullscreen);
	}
}
