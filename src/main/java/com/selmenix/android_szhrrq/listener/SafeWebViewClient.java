/*
 * Every navigation a page starts is loaded into the same WebView and reported as handled, so no
 * other app is picked to open it.
 */
package com.selmenix.android_szhrrq.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links a page opens inside the same WebView, rather than handing them to a browser.
 */
public class SafeWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
