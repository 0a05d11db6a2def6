// Stand-in for the YouTube player library's failure results.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
	DEVELOPER_KEY_INVALID, NETWORK_ERROR, SERVICE_INVALID, SERVICE_MISSING
}
