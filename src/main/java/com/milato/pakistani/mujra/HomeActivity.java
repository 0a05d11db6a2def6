/*
 * Hosts the channel list: an action-bar drop-down built from the channel_name array picks a
 * position, and each pick swaps a new VideoListFragment into content_frame with that position as
 * its argument. When the fragment reports a chosen video, a PlayerActivity is started with the
 * video id. An interstitial ad is loaded after a first delay and shown as soon as it loads, and
 * each close schedules the next load, so ads repeat while the activity is in front. onStop
 * detaches the ad listener and drops pending reloads, and onResume treats that detached listener
 * as the sign to build a fresh ad.
 */
package com.milato.pakistani.mujra;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends SherlockFragmentActivity implements
		ActionBar.OnNavigationListener, VideoListFragment.OnVideoSelectedListener {

	ActionBar actionbar;
	VideoListFragment videoListFrag;
	int selectedItem;
	/**
	 * Static, so the count of chosen videos carries across instances of this activity;
	 * onVideoSelected adds one per video.
	 */
	public static int NB_VIDEO_BEFORE_INTERSTITAL=0;

	/**
	 * Static and shared: onResume swaps in a new InterstitialAd when the old one has lost its
	 * listener.
	 */
	public static InterstitialAd interstitial;
	/**
	 * Keeps the Handler of the latest scheduled reload so onStop can cancel it; it stays null
	 * until the first ad is closed.
	 */
	private static Handler interstitialHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(
				getSupportActionBar().getThemedContext(), R.array.channel_name,
				R.layout.sherlock_spinner_item);
		list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setNavigationMode(
				ActionBar.NAVIGATION_MODE_LIST);
		getSupportActionBar().setListNavigationCallbacks(list, this);

		findViewById(R.id.content_frame).setBackgroundColor(Color.BLACK);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_id));
		// Load the first interstitial after a delay
		new Handler().postDelayed(new Runnable() {

			public void run() {
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		}, getResources().getInteger(R.integer.ttw_first_interstitial));

		// Set after the post but before the runnable can run, because the delayed task only runs
		// on this looper once onCreate returns.
		interstitial.setAdListener(adListener);
				
		Log.e("HIJANE","HomeActivity  onCreate called");
	}

	/**
	 * Kept as one field object so removeCallbacks in onStop can match the exact runnable that was
	 * posted.
	 */
	private Runnable refreshInterstitialRunnable=new Runnable(){

		public void run() {
			interstitial.loadAd(new AdRequest.Builder().build());
		}
	};
	
	private AdListener adListener = new AdListener() {
		public void onAdLoaded() {
			super.onAdLoaded();
			if (interstitial.isLoaded())
				interstitial.show();
		}
		
		// Closing the ad starts the cycle again: load, show on load, close, wait
		// interstitial_refresh_period milliseconds, load.
		public void onAdClosed() {
			//initialize the Handler

			interstitialHandler=new Handler();
			interstitialHandler.postDelayed(refreshInterstitialRunnable,getResources().getInteger(R.integer.interstitial_refresh_period));
		}
	};
	
	@Override
	 protected void onStop(){
	  super.onStop();
	  Log.e("HIJANE","HomeActivity  onStop called");
	  // With the listener gone, a load that finishes later is neither shown nor rescheduled, and
	  // onResume reads the null listener as the cue to rebuild.
	  interstitial.setAdListener(null);
	  if(interstitialHandler != null){
		  interstitialHandler.removeCallbacks(refreshInterstitialRunnable);
		  // Clears every callback and message still queued on that handler, not only the refresh
		  // runnable.
		  interstitialHandler.removeCallbacksAndMessages(null);
	  }
	 }
	
	protected void onResume() {
		Log.e("HIJANE","HomeActivity  onResume called");
		// After a stop, a new ad object and listener are made. The delay is banner_refresh_period
		// times 1000, so that value is read as seconds; for example, 30 gives 30000 ms.
		if(interstitial.getAdListener()==null){
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getString(R.string.interstitial_id));
			interstitial.setAdListener(adListener);
			new Handler().postDelayed(new Runnable() {
				public void run() {
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			}, getResources().getInteger(R.integer.banner_refresh_period)*1000);
		}
		super.onResume();
	}
		
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent iIntent;
		boolean retval=true;
		
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menuShare:
			// Shares plain text made of the message, a space, and the store web link.
			iIntent= new Intent(Intent.ACTION_SEND);
		    iIntent.setType("text/plain");
		    iIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
		    iIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.message)+" "+getString(R.string.gplay_web_url));

		    startActivity(Intent.createChooser(iIntent, getString(R.string.share_via)));
		    break;
		    
		case R.id.menuRate:
			iIntent = new Intent(Intent.ACTION_VIEW);
			iIntent.setData(Uri.parse(getString(R.string.gplay_url)));
			startActivity(iIntent);
		    break;
		   
		case R.id.menuAbout:
			iIntent = new Intent(this, AboutActivity.class);
			startActivity(iIntent);
		    break;
		    
		default:
			retval=super.onOptionsItemSelected(item);
		}
		
		return retval;
	}
	
	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		selectedItem = itemPosition;
		videoListFrag = new VideoListFragment();

		Bundle bundle = new Bundle();
		bundle.putInt("position", itemPosition);
		videoListFrag.setArguments(bundle);

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frame, videoListFrag, "VIDEO_LIST_FRAGMENT")
				.commit();
		return true;
	}

	
	@Override
	public void onVideoSelected(String id) {
		// The count goes up before the player starts, once for each chosen video.
		NB_VIDEO_BEFORE_INTERSTITAL++;
		
		Intent i = new Intent(this, PlayerActivity.class);
		i.putExtra("id", id);
		
		startActivity(i);
		Log.e("HIJANE","starting activity PlayerActivity with id="+id);
		
	}

	@Override
	public void onBackPressed() {
	    // Back sends the user to the home screen instead of finishing, so this activity stays in
	    // its task.
	    Intent setIntent = new Intent(Intent.ACTION_MAIN);
	    setIntent.addCategory(Intent.CATEGORY_HOME);
	    setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(setIntent);
	}

}
