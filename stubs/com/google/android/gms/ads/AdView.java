// Stand-in for the ads SDK's banner AdView: no network; a load shows a plain placeholder banner,
// unless the view is paused.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private boolean paused;
	private int loads;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
	}

	public void loadAd(AdRequest request) {
		if (paused)
			return;
		setBackgroundColor(Color.YELLOW);
		setText("Ad " + ++loads);
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}
}
