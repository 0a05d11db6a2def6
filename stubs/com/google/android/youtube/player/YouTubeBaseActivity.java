// Stand-in for the YouTube player library's base activity: the YouTube app that hosts the real
// player can't be had here.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
