/*
 * Copies an HTTP response body into a local file in 1024-byte chunks and reports whole-number
 * percent progress to an optional listener. The file path is returned unchanged once the stream
 * ends.
 */
package com.selmenix.android_szhrrq.net;

import com.selmenix.android_szhrrq.util.DirUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

	/** 上次更新进度 */
	private int lastPercent;
	/** 当前进度 */
	private int currentPercent;
	// 下载回调接口
	private DownloadProgressListener listener;

	/** 
	 * 返回下载后文件路径
	 * @throws IOException
	 */
	public String downloadFile(String urlStr, String savePath) throws IOException {
		// 下载函数
		URL url = new URL(urlStr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// The body length the server declares, used as the denominator for the percentage.
		int max = conn.getContentLength();
		// 输入流
		InputStream is = conn.getInputStream();
		// 文件信息
		File newFile = new File(savePath);
		DirUtils.prepareFile(newFile);
		// 输出流
		FileOutputStream fos = new FileOutputStream(newFile);
		// 缓存
		byte[] buffer = new byte[1024];
		int offset = 0;
		int sumBytes = 0;
		while ((offset = is.read(buffer)) != -1) {
			// The float cast keeps the fraction. For example, 51200 of 1024000 bytes gives 5,
			// while int division would stay 0 until the end.
			sumBytes += offset;
			// 算出下载的百分比
			currentPercent = (int) ((float) sumBytes / max * 100);
			// 每次进度至少增加1时才更新进度
			if (currentPercent >= lastPercent + 1) {
				// Only rises of at least one point reach the listener, so repeated values are not
				// sent.
				lastPercent = currentPercent;
				if (listener != null) {
					listener.onProgress(currentPercent);
				}
			}
			fos.write(buffer, 0, offset);
		}
		DirUtils.closeStream(is);
		DirUtils.closeStream(fos);
		return savePath;
	}

	public void setListener(DownloadProgressListener listener) {
		this.listener = listener;
	}
}
