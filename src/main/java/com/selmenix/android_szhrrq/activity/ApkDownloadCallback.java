/*
 * Receives the outcome of the APK download started from the update prompt; only a failure acts,
 * showing an alert on the main activity.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.net.DownloadListener;

class ApkDownloadCallback implements DownloadListener {

    final UpdateConfirmListener listener;

    ApkDownloadCallback(UpdateConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {
        listener.handler.activity.showAlerDialog("提示", "下载失败请联系开发人员", null);
    }

}
