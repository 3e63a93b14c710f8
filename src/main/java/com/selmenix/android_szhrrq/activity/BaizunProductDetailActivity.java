/*
 * Shows one product's details. It reads a serialized product and a name from the launching Intent,
 * titles the screen with the product model, and renders the product description as HTML in a
 * WebView. Tapping the home button passes both extras on to the booking screen. initData can
 * render only if onBeforeInit has already set productInfo.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.BaizunProductInfo;

/**
 * 白樽气详情
 */
public class BaizunProductDetailActivity extends BaseFinalActivity implements View.OnClickListener {
	/**
	 * Taken from the "BaizunProductInfo" extra. If the extra is missing it stays null: initData
	 * then skips the title and the WebView, and onClick forwards null.
	 */
	private BaizunProductInfo productInfo;
	private WebView webView;
	private String productName;
	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_baizun_product_detail);
	}

	@Override
	public void query() {
		
	}

	@Override
	public void submit() {
		
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		webView = (WebView)findViewById(R.id.baizun_product_detail_webview);
	}

	@Override
	public void initData() {
		if(productInfo != null)
		{
			setTitle(productInfo.getProdModel());
			String cont = productInfo.getProdDesc();
			// Each relative file-path prefix in the description is rewritten to an absolute read
			// address. The HTML is loaded with a null base URL, so relative paths would not reach
			// the server.
			while(cont != null && cont.indexOf("/cis/sp_bp_utils/ckedit/file?f=") != -1){  
				cont = cont.replace("/cis/sp_bp_utils/ckedit/file?f=","https://service.example/ec_obh_site/fileManager/read.html?f=");  
			}  
			webView.loadDataWithBaseURL(null, cont, "text/html", "utf-8",  null);
		}
		
		// Reuses the base layout's home button as the booking action; its clicks arrive in onClick
		// under the basefinal_home_btn id.
		getHomeBtn().setVisibility(View.VISIBLE);
		getHomeBtn().setText("预约购买登记");
	}

	@Override
	public void setListener() {
		getHomeBtn().setOnClickListener(this);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		productInfo = (BaizunProductInfo)getIntent().getSerializableExtra("BaizunProductInfo");
		productName = getIntent().getStringExtra("productName");
	}

	@Override
	public void onAfterInit() {
		
	}

	@Override
	public void refreshUI() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.basefinal_home_btn:
			//预约购买登记
			Intent intent = new Intent(BaizunProductDetailActivity.this, OrderBuyBaizunActivity.class);
			// Both values go out under the same keys they were read with, so the booking screen
			// can read them the same way.
			intent.putExtra("BaizunProductInfo", productInfo);
			intent.putExtra("productName" , productName);
			start_Activity(intent);
			break;

		default:
			break;
		}
	}

}
