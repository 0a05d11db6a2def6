package com.milato.pakistani.mujra.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Ads {

	/**
	 * Loads a new ad request into the banner.
	 */
	public static void loadAds(AdView ads) {
		ads.loadAd(new AdRequest.Builder().build());
	}
}
