/*
 * Stand-in for the ad SDK's AdView: an ad service is not rebuilt here. It stands in a layout and
 * takes loadAd; it fetches and shows no ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "ad requested; the stand-in fetches none");
	}
}
