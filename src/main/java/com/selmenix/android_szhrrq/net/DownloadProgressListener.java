/*
 * Callback interface through which a download reports its progress.
 */
package com.selmenix.android_szhrrq.net;

public interface DownloadProgressListener {
	/**
	* @param progress
	* 更新当前下载进度
	*/
	void onProgress(int progress);
}
