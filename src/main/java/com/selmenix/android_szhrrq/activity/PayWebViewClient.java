/*
 * Watches page loads in PayWebViewActivity's WebView. It logs load errors, and it closes the
 * activity with RESULT_OK once the page navigates to a URL whose last path segment is success.
 */
package com.selmenix.android_szhrrq.activity;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmenix.android_szhrrq.util.Logger;

class PayWebViewClient extends WebViewClient
{
  final PayWebViewActivity activity;

  PayWebViewClient(PayWebViewActivity activity)
  {
	this.activity = activity;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    Logger.logInfo("errorCode :" + errorCode + "  description:" + description + "  failingUrl:" + failingUrl);
    super.onReceivedError(view, errorCode, description, failingUrl);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    Logger.logInfo("shouldOverrideUrlLoading url:" + url);
    // getLastPathSegment gives null for a URL with no path, which equals treats as no match. The
    // query string is not part of the path, so it never affects the match.
    if ("success".equals(Uri.parse(url).getLastPathSegment()))
    {
      Logger.logInfo("银联：支付成功，返回商户");
      view.stopLoading();
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish_Activity();
    }
    return super.shouldOverrideUrlLoading(view, url);
  }
}
