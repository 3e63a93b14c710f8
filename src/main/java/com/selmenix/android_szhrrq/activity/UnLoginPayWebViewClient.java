/*
 * WebView client for UnLoginPayActivity that cancels any page load hitting a TLS certificate
 * error, so that page does not load.
 */
package com.selmenix.android_szhrrq.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UnLoginPayWebViewClient extends WebViewClient {

	final UnLoginPayActivity activity;

	UnLoginPayWebViewClient(UnLoginPayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {

		handler.cancel();
	}
}
