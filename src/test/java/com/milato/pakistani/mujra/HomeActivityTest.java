/*
 * Drives HomeActivity through Robolectric, launched with the launcher's MAIN intent, and checks
 * its action bar channel list, the back key, channel switching and video taps, the menu's intents
 * and the timing of interstitial ads. Each test gets a fresh activity from the field initializers.
 * list() and idle() advance the main looper's clock and run the tasks that fall due, so posted
 * work and fragment transactions finish before anything is asserted.
 */
package com.milato.pakistani.mujra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * setup() runs create, start, postCreate, resume and visible, so the activity is fully on
	 * screen before any test body runs.
	 */
	ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
			new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
	HomeActivity home = controller.get();

	ListView list() {
		// Runs pending main-looper work first, so that a fragment transaction started by a channel
		// switch is committed before the fragment is looked up by its tag.
		idle(0);
		return ((VideoListFragment) home.getSupportFragmentManager()
				.findFragmentByTag("VIDEO_LIST_FRAGMENT")).getListView();
	}

	/**
	 * With 0 it runs only the tasks already due; a larger value also moves the clock forward,
	 * firing delayed posts that fall inside that span.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void startShowsChannelsAndFirstChannelsVideos() {
		ActionBar bar = home.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
		// The masked value is 0 only when the title flag is off.
		assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
		assertEquals(2, bar.getNavigationItemCount());
		assertEquals(Color.BLACK, ((ColorDrawable) home.findViewById(R.id.content_frame).getBackground()).getColor());
		// getItem gives the title half of the first "id|title" entry, as VideoListFragment splits
		// it.
		assertEquals("Channel One, video 1", list().getAdapter().getItem(0));
	}

	@Test
	public void backOpensDeviceHomeScreen() {
		home.onBackPressed();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
		// The flags are compared exactly, so any flag added beside NEW_TASK fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
		assertFalse(home.isFinishing());
	}

	@Test
	public void pickedChannelReplacesListAndTapStartsPlayer() {
		home.getSupportActionBar().setSelectedNavigationItem(1);
		ListView list = list();
		// A single child shows the new list replaced the old fragment instead of being added next
		// to it.
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.content_frame)).getChildCount());
		assertEquals("Channel Two, video 1", list.getAdapter().getItem(0));
		// Taps row 1, the second video; its id is the expected extra.
		list.performItemClick(null, 1, 1);
		Intent play = shadowOf(home).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("two_video_2", play.getStringExtra("id"));
	}

	@Test
	public void menuSharesRatesAndOpensAbout() {
		shadowOf(home).clickMenuItem(R.id.menuShare);
		// Sharing goes through a chooser, so the real send intent is nested in EXTRA_INTENT.
		Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(home.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(home.getString(R.string.message) + " " + home.getString(R.string.gplay_web_url),
				send.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(home).clickMenuItem(R.id.menuRate);
		assertEquals(home.getString(R.string.gplay_url), shadowOf(home).getNextStartedActivity().getDataString());
		shadowOf(home).clickMenuItem(R.id.menuAbout);
		// Robolectric records the started intent but does not launch it, so AboutActivity is built
		// from that intent here.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		ViewGroup shown = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.about_text), ((TextView) shown.getChildAt(1)).getText().toString());
	}

	@Test
	public void interstitialShowsAfterDelayAndAfterEachCloseUntilStopped() {
		idle(home.getResources().getInteger(R.integer.ttw_first_interstitial));
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		first.dismiss();
		// Lets the work posted by the close callback run before the refresh period is counted.
		idle(0);
		idle(home.getResources().getInteger(R.integer.interstitial_refresh_period));
		Dialog second = ShadowDialog.getLatestDialog();
		assertNotSame(first, second);
		assertTrue(second.isShowing());
		controller.pause().stop();
		second.dismiss();
		// Ten minutes pass while the activity is stopped; no ad may appear in that time or right
		// after the restart.
		idle(600000);
		controller.start().resume();
		idle(1000);
		assertSame(second, ShadowDialog.getLatestDialog());
	}
}
