/*
 * Callbacks that ApkDownloadTask fires after it cancels its notification.
 */
package com.selmenix.android_szhrrq.net;

/**
 * 下载完成回调接口
 * 
 * 
 */
public interface DownloadListener {

    void onSuccess();

    void onFailure();

}
