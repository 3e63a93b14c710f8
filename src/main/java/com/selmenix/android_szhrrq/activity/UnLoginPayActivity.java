/*
 * Opens a payment web page in a WebView for users who have not logged in, with JavaScript, wide
 * viewport, overview scaling and zoom turned on. Navigation inside the page is handled by
 * UnLoginPayWebViewClient.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.selmenix.android_szhrrq.R;

public class UnLoginPayActivity extends BaseFinalActivity {
	private WebView webView;

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		webView = (WebView) findViewById(R.id.pay_webview);
	}

	@Override
	public void initData() {
		setTitle("缴费");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new UnLoginPayWebViewClient(this));
		// Wide viewport together with overview mode fits a wide page to the screen at first load.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// 移除一些不安全的因素
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		// All three bridges are removed before loadUrl, so the page never sees them.
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		webView.loadUrl("https://epay.crbank.com.cn/crpay/auto_wxPay.do");
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_pay_webview);
	}

	@Override
	public void setListener() {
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
