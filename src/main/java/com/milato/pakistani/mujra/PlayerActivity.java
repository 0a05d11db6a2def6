/*
 * Plays one YouTube video, whose id arrives in the "id" extra, with a banner ad shown alongside.
 * onCreate starts a scheduled task that reloads the banner on the UI thread, then starts player
 * initialization. The id is read after that call, which works because the player reports back
 * through a later callback. On success the player loads the video unless it restored its own
 * state; on failure the result picks a toast or a dialog that opens the YouTube app's store page.
 * The player and its fullscreen flag are static fields, and Back leaves fullscreen before it
 * leaves the activity.
 */
package com.milato.pakistani.mujra;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.milato.pakistani.mujra.ads.Ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{
	private final static String LOG_TAG = "Mujra";
		
	String videoId;	
	String youtubeApiKey;
		
	AdView ads;
	private InterstitialAd interstitial;
	
	YouTubePlayerView youTubePlayerView;
	public static YouTubePlayer videoPlayer;
	
	public static boolean isPlayerFullScreen=false;

	ScheduledExecutorService scheduleTaskExecutor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		
		ads=findViewById(R.id.ads);
		// Periodically reload the banner on the UI thread
		scheduleTaskExecutor = Executors.newScheduledThreadPool(5);
		// The first run starts at once, and later runs repeat every banner_refresh_period seconds;
		// for example, 60 reloads the banner once a minute. Each run hops to the UI thread because
		// the pool threads may not touch views.
		scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
			    public void run() {
			    	runOnUiThread(new Runnable(){
			    		public void run(){
			    			Ads.loadAds(ads);
			    		}
			    	});
			    }
			}, 0, getResources().getInteger(R.integer.banner_refresh_period),TimeUnit.SECONDS);

		youtubeApiKey=getString(R.string.youtube_apikey);
		
		youTubePlayerView = findViewById(R.id.youtubeplayerview);
		initPlayer();

		videoId = getIntent().getStringExtra("id");		
		
		Log.e("HIJANE","Youtube onCrearte called");
		
	}

	private void initPlayer() {
		youTubePlayerView.initialize(youtubeApiKey, this);
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		// Results not matched here are ignored, with no message.
		if (result == YouTubeInitializationResult.DEVELOPER_KEY_INVALID) {
			Toast.makeText(this, "Initialization Fail- key invalid",Toast.LENGTH_SHORT).show();
		}else if (result == YouTubeInitializationResult.NETWORK_ERROR) {
			Toast.makeText(this, getString(R.string.no_connection),Toast.LENGTH_SHORT).show();
		}else if (result == YouTubeInitializationResult.SERVICE_INVALID) {
			updateYoutubeDialog(getString(R.string.update_youtube_app), getString(R.string.update));
		}else if (result == YouTubeInitializationResult.SERVICE_MISSING) {
			updateYoutubeDialog(getString(R.string.no_youtube_app), getString(R.string.install));
		}		
	}
	
	protected void onPause() {
		// Pauses the banner while the activity is hidden, and onResume resumes it.
		if (ads != null) {
			ads.pause();
		}
	
		super.onPause();
		Log.e("HIJANE","Youtube  onPause called");
	}
	
	@Override
	protected void onResume() {
		if (ads != null) {
			ads.resume();
		}
				
		super.onResume();
		Log.e("HIJANE","Youtube  onResume called");
	}

	@Override
	protected void onDestroy() {
		// Stops the reload task. Without this, the pool would keep posting banner loads after the
		// activity is gone.
		scheduleTaskExecutor.shutdownNow();
		super.onDestroy();
	}
	
	void updateYoutubeDialog(String msg,String button)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(msg);
		alert.setCancelable(true);

		alert.setPositiveButton(button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Opens the YouTube app's page in the store and finishes, since the player cannot
				// run without that app.
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.youtube"));
				PlayerActivity.this.startActivity(myIntent);
				PlayerActivity.this.finish();
			}
		});
		alert.create().show();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		// With restored state the player keeps its own video and position. In that case the video
		// is not loaded again.
		videoPlayer = player;
		videoPlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {

			@Override
			public void onFullscreen(boolean isFullScreen) {
				// Tracks the player's fullscreen state so onBackPressed can leave fullscreen
				// first.
				isPlayerFullScreen=isFullScreen;
				
			}
		});
		if (!wasRestored) {
			videoPlayer.loadVideo(videoId);
		}
	}
	
    @Override
    public void onBackPressed() {
        // In fullscreen, the first Back only leaves fullscreen, and a second Back closes the
        // activity.
        if(isPlayerFullScreen)videoPlayer.setFullscreen(false);        
        else super.onBackPressed();
    }
}
