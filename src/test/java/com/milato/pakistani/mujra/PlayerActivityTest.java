/*
 * Builds PlayerActivity for video id two_video_2 against the stub YouTube view and ad banner, and
 * checks video loading, the banner, back handling in fullscreen, the dialog shown when the YouTube
 * app is missing, and the offline toast.
 */
package com.milato.pakistani.mujra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	Context app = RuntimeEnvironment.getApplication();

	PlayerActivity play(boolean youTubeInstalled) {
		// The stub player's check needs this package installed; without it, initialization fails
		// with SERVICE_MISSING.
		if (youTubeInstalled) {
			PackageInfo youTube = new PackageInfo();
			youTube.packageName = "com.google.android.youtube";
			shadowOf(app.getPackageManager()).installPackage(youTube);
		}
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
				new Intent().putExtra("id", "two_video_2")).setup().get();
		// The stub's initialize() posts its answer to the main looper, so this runs the success or
		// failure callback.
		HomeActivityTest.idle(0);
		return player;
	}

	@Test
	public void playLoadsVideoAndBanner() throws InterruptedException {
		PlayerActivity player = play(true);
		// The stub player shows the loaded video's id as its text.
		assertEquals("two_video_2", player.youTubePlayerView.getText().toString());
		// Polls up to 100 times 20 ms, about two seconds, running main-looper work each round
		// until the banner gets text; the stub counts loads, so the first shows "Ad 1".
		for (int i = 0; i < 100 && player.ads.getText().length() == 0; i++) {
			Thread.sleep(20);
			HomeActivityTest.idle(0);
		}
		assertEquals("Ad 1", player.ads.getText().toString());
		player.onDestroy();
		assertTrue(player.scheduleTaskExecutor.isShutdown());
	}

	@Test
	public void backLeavesFullscreenThenFinishes() {
		PlayerActivity player = play(true);
		// setFullscreen on this view calls whatever fullscreen listener PlayerActivity sets on it
		// during initialization.
		YouTubePlayerView view = new YouTubePlayerView(player, null);
		player.onInitializationSuccess(view, view, true);
		view.setFullscreen(true);
		player.onBackPressed();
		assertFalse(PlayerActivity.isPlayerFullScreen);
		assertFalse(player.isFinishing());
		player.onBackPressed();
		assertTrue(player.isFinishing());
	}

	@Test
	public void missingYouTubeAppOffersInstallAndFinishes() {
		PlayerActivity player = play(false);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.no_youtube_app), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		HomeActivityTest.idle(0);
		assertEquals("market://details?id=com.google.android.youtube",
				shadowOf(player).getNextStartedActivity().getDataString());
		assertTrue(player.isFinishing());
	}

	@Test
	public void noNetworkShowsToast() {
		// A null active network makes the stub's check fail with NETWORK_ERROR.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		play(true);
		assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
	}
}
