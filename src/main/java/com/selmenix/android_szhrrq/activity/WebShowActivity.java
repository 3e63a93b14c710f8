/*
 * Displays a message's HTML content in a WebView. msgInfo is filled by onBeforeInit from the
 * "MsgReleInfo" intent extra and read by initData, which sets the title and loads the content, so
 * onBeforeInit must run first. setListener attaches WebShowChromeClient and SafeWebViewClient.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.MsgReleInfo;
import com.selmenix.android_szhrrq.listener.SafeWebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class WebShowActivity extends BaseFinalActivity {
	private WebView webView;
	ProgressBar progressBar;
	private MsgReleInfo msgInfo;

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		// With no extras msgInfo stays null, so nothing loads and the title is left unchanged.
		if (extras != null) {
			msgInfo = (MsgReleInfo) extras.getSerializable("MsgReleInfo");
		}
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		webView = (WebView) findViewById(R.id.webshow_webview);
		progressBar = (ProgressBar) findViewById(R.id.webshow_pb);
	}

	@SuppressLint("NewApi")
	@Override
	public void initData() {
		webView.getSettings().setJavaScriptEnabled(true); // 开启JS支持
		// The bridges are removed before any content loads.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		// A maximum of 100 matches the 0 to 100 progress that WebView reports to a chrome client.
		progressBar.setMax(100);
		webView.getSettings().setBuiltInZoomControls(true);
		if (msgInfo != null) {
			setTitle(msgInfo.getTitle());
			// A null base URL loads the HTML as given, decoded as UTF-8, with no page address for
			// relative links.
			webView.loadDataWithBaseURL(null, msgInfo.getReleContent(), "text/html", "utf-8", null);
		}
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_webshow);
	}

	@Override
	public void setListener() {
		webView.setWebChromeClient(new WebShowChromeClient(this));
		webView.setWebViewClient(new SafeWebViewClient());
	}

	@Override
	public void onAfterInit() {
	}

	@Override
	public void query() {
	}

	@Override
	public void submit() {
	}

	@Override
	public void refreshUI() {
	}
}
