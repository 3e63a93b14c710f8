/*
 * Mirrors WebView load progress on the detail activity's progress bar: a hidden bar is shown on
 * the next progress report, its value follows each report, and it is hidden again at 100.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AddValuePublicDetailChromeClient extends WebChromeClient {

	final AddValuePublicDetailActivity activity;
	
	AddValuePublicDetailChromeClient(AddValuePublicDetailActivity addvaluepublicDetailActivity) {
		super();
		activity = addvaluepublicDetailActivity;
	}
	
	@Override
    public void onProgressChanged(WebView view, int newProgress) {// 载入进度改变而触发     
            if (activity.progressBar.getVisibility() == View.GONE)     
            	activity.progressBar.setVisibility(View.VISIBLE);     
            	// Not guarded by the visibility check above, so it runs on every progress report.
            	activity.progressBar.setProgress(newProgress);    
            if (newProgress == 100) {     
            	activity.progressBar.setVisibility(View.GONE);     
            }     
            super.onProgressChanged(view, newProgress);     
    }     
}
