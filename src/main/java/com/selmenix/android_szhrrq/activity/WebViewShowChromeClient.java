/*
 * Copies each WebView progress update into WebViewShowActivity's progress bar. Reaching 100 hides
 * the bar, and the default handling still runs afterwards.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewShowChromeClient extends WebChromeClient {

	final WebViewShowActivity activity;

	WebViewShowChromeClient(WebViewShowActivity activity) {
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
