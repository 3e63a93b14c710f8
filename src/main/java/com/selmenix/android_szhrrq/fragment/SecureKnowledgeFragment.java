/*
 * Shows HTML content in a WebView with built-in zoom controls and a single-column layout. The
 * WebView is found in findViews and set up in initContent during onCreateView, so loadHtml only
 * works after the view exists.
 */
package com.selmenix.android_szhrrq.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.MsgReleInfo;

/**
 * @ClassName: SecureKnowledgeFragment
 * @Description: “安服知识”数据显示fragment类
 * 
 */
@SuppressLint("ValidFragment")
public class SecureKnowledgeFragment extends BaseFragment {
	private WebView webView;
	private MsgReleInfo info;

	public SecureKnowledgeFragment() {

	}

	/**
	 * Stores info in a field; recreation goes through the no-argument constructor, which leaves it
	 * null.
	 */
	public SecureKnowledgeFragment(MsgReleInfo info) {
		this.info = info;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_secure_knowledge, null);
	}

	@Override
	public void initContent() {
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	@Override
	public void readArguments(Bundle args) {

	}

	@Override
	public void findViews(View container) {
		webView = (WebView) container
				.findViewById(R.id.common_msg_releinfo_webview);
	}

	/**
	 * @param content
	 * 
	 * @Title: loadHtml
	 * @Description: 显示html格式内容
	 * 
	 */
	public void loadHtml(String content) {
		// With a null base URL the page loads as about:blank, so relative links and resources in
		// the content have no server to resolve against.
		webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
	}

	@Override
	public void bindListeners() {

	}

	@Override
	public void loadData() {

	}

}
