/*
 * Shows one value-added information item in a WebView, either as inline HTML or by loading its
 * link, depending on its display type. Normally the item arrives as a serializable intent extra
 * read in onBeforeInit and is shown from initData. In home-page mode, chosen by a boolean extra,
 * the item is instead fetched for the current city through TaskLauncher.addValue, and
 * onDetailLoaded shows the first result. Choosing a city re-runs the query.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AddValueDataInfo;
import com.selmenix.android_szhrrq.domain.AddValueInfo;
import com.selmenix.android_szhrrq.domain.AddValueResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.listener.SafeWebViewClient;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddValuePublicDetailActivity extends BaseFinalActivity {

    @SuppressLint("HandlerLeak")
    Handler handler = new AddValuePublicDetailHandler(this);

    private WebView webView;
    ProgressBar progressBar;

    private AddValueInfo addValueInfo;
    private boolean isBrandHome;

    /**
     * Only the first entry of the result is used. A missing or empty result loads a blank document
     * and shows a no-data toast.
     */
    final void onDetailLoaded(AddValueResultInfo resultInfo) {
        AddValueDataInfo data = resultInfo.getDATA();
        if (data != null && data.getResult() != null && !data.getResult().isEmpty()) {
            addValueInfo = data.getResult().get(0);
            showDetail();
        } else {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ToastUtil.showToastResource(R.string.result_no_msg);
        }
    }

    public void showDetail() {
        // Display type "01" renders the details HTML held in the item, and any other type loads
        // linkAddr. With no item nothing is loaded and the title is left unchanged.
        if (addValueInfo != null && "01".equals(addValueInfo.getDisplayType())) {

            setTitle(addValueInfo.getTitle());

            String content = addValueInfo.getDetails();
            // With a null base URL, relative file paths in the HTML would not resolve, so they are
            // rewritten to absolute addresses. String.replace substitutes every occurrence, so the
            // loop body runs at most once.
            while (content != null && content.indexOf("/cis/sp_bp_utils/ckedit/file?f=") != -1) {

                content = content.replace(
                        "/cis/sp_bp_utils/ckedit/file?f=",
                        "https://service.utility.example/ec_obh_site/fileManager/read.html?f=");
            }

            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        } else if (addValueInfo != null) {
            setTitle(addValueInfo.getTitle());
            webView.loadUrl(addValueInfo.getLinkAddr());
        }
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.add_value_public_detail_webview);
        progressBar = (ProgressBar) findViewById(R.id.add_value_public_detail_pb);
    }

    @SuppressLint({
            "NewApi", "SetJavaScriptEnabled"
    })
    @Override
    public void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Removes interfaces that some older platform versions add to every WebView on their own,
        // since JavaScript has just been enabled.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // 100 matches the 0–100 range in which WebView reports page load progress.
        progressBar.setMax(100);

        // 同时映射应用支持缩放,默认为false
        webView.getSettings().setBuiltInZoomControls(true);
        // 开启DOM存储功能
        webView.getSettings().setDomStorageEnabled(true);

        // Home-page mode needs a city for its query. Without one only a toast appears, and the
        // page stays empty until onSelectCity triggers a query.
        if (isBrandHome) {
            setTitle("燃气之家");
            getCityLilayout().setVisibility(View.VISIBLE);
            if (JdaApplication.cityInfo == null) {
                ToastUtil.showToast("请选择城市！");
            } else {
                query();
            }
        } else {
            showDetail();
        }

    }

    @Override
    public void setContentView() {
        setContainerView(R.layout.activity_add_value_public_detail);

    }

    @Override
    public void setListener() {
        webView.setWebChromeClient(new AddValuePublicDetailChromeClient(this));
        webView.setWebViewClient(new SafeWebViewClient());

    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {

        // Both extras are read here because initData depends on them. AddVaulePublicActivity
        // passes only the item, so isBrandHome stays false for screens opened from that list.
        addValueInfo = (AddValueInfo) getIntent().getSerializableExtra("AddValueInfo");
        isBrandHome = getIntent().getBooleanExtra("isHuarunHome", false);

    }

    @Override
    public void onAfterInit() {

    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void onSelectCity() {
        super.onSelectCity();

        query();
    }

    @Override
    public void query() {
        // orgNo is left out when no city is chosen. The type and sub-type codes are fixed, so this
        // screen always asks for the same sub-type.
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> data = new HashMap<>();
        if (JdaApplication.cityInfo != null) {
            data.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        }
        data.put("addSerType", "02");
        data.put("addSerSubType", "0203");
        paramInfo.setDATA(data);
        paramInfo.setSERVICE_ID("RCC147");

        TaskLauncher.addValue(this, handler, paramInfo);

    }

    @Override
    public void submit() {

    }

}
