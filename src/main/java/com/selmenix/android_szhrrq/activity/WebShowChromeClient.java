/*
 * Mirrors WebView load progress (0 to 100) onto WebShowActivity's progress bar and hides the bar
 * once progress reaches 100; lower values only move the bar.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebShowChromeClient extends WebChromeClient {
	final WebShowActivity activity;
	
	WebShowChromeClient(WebShowActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}
}
