/*
 * Shows an image item's target in a WebView: inline HTML when its display type is "01", otherwise
 * the page at its link address. imgInfo comes from the "imgInfo" intent extra in onBeforeInit and
 * is read in initData. The progress bar and link handling are given to WebViewShowChromeClient and
 * SafeWebViewClient.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.ImgInfo;
import com.selmenix.android_szhrrq.listener.SafeWebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewShowActivity extends BaseFinalActivity {
	private WebView webView;
	ProgressBar progressBar;
	private ImgInfo imgInfo;

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		// Missing extras leave imgInfo null, so nothing loads and the title is left unchanged.
		if (extras != null) {
			imgInfo = (ImgInfo) extras.getSerializable("imgInfo");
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
		// The bridges are removed before either kind of content loads.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		// Uses the same 0 to 100 scale as the WebView's load progress.
		progressBar.setMax(100);
		webView.getSettings().setBuiltInZoomControls(true);
		if (imgInfo != null) {
			setTitle(imgInfo.getTitle());
			// 01-详细信息
			if ("01".equals(imgInfo.getDisplayType())) {
				webView.loadDataWithBaseURL(null, imgInfo.getDetails(), "text/html", "utf-8", null);
			} else {
				// Any display type other than "01", including null, falls through to loading the
				// link address.
				webView.loadUrl(imgInfo.getLinkAddr());
			}
		}
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_webshow);
	}

	@Override
	public void setListener() {
		webView.setWebChromeClient(new WebViewShowChromeClient(this));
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
