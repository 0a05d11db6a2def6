package com.milato.pakistani.mujra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	static HomeActivity start() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
	}

	static ListView list(HomeActivity home) {
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return ((VideoListFragment) home.getSupportFragmentManager()
				.findFragmentByTag("VIDEO_LIST_FRAGMENT")).getListView();
	}

	@Test
	public void startShowsChannelsAndFirstChannelsVideos() {
		HomeActivity home = start();
		ActionBar bar = home.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
		assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
		assertEquals(2, bar.getNavigationItemCount());
		assertEquals(Color.BLACK, ((ColorDrawable) home.findViewById(R.id.content_frame).getBackground()).getColor());
		assertEquals("Channel One, video 1", list(home).getAdapter().getItem(0));
	}
}
