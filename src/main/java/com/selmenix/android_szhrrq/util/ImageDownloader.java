/*
 * Fetches images by URL into a file cache keyed by the URL's MD5, and picks between a caching load
 * task and a direct one depending on whether external storage is mounted.
 */
package com.selmenix.android_szhrrq.util;

import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.selmenix.android_szhrrq.listener.ImageLoadListener;
import com.selmenix.android_szhrrq.net.ImageLoadTask;
import com.selmenix.android_szhrrq.net.ImageUriTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpStatus;

public class ImageDownloader {
	
	public static Uri getCachedImageUri(String url, String tempDir) throws IOException {
        InputStream is = null;
        FileOutputStream os = null;
        Uri foundUri = null;
        // The file name is the 32-character MD5 hex of the URL plus .png, so a URL always maps to
        // the same file; an existing file is returned with no network access.
        File cacheFile = new File(tempDir, Md5Util.md5(url) + ".png");
        if (cacheFile.exists()) {
            foundUri = Uri.fromFile(cacheFile);
        } else {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            // Only a 200 response is written. For any other status nothing is downloaded, but a
            // Uri for the unwritten file path is still returned.
            if (connection.getResponseCode() == HttpStatus.SC_OK) {
                byte[] bs = new byte[1024];
                try {
                    is = connection.getInputStream();
                    os = new FileOutputStream(cacheFile.getAbsolutePath());
                    int len;
                    // Copies in 1024-byte chunks until read returns -1.
                    while ((len = is.read(bs, 0, bs.length)) != -1) {
                        os.write(bs, 0, len);
                    }
                } catch (IOException e) {
                    // 下载失败时删除不完整的缓存文件
                    cacheFile.delete();
                    // The partial file was deleted first so that a later call does not treat it as
                    // a cache hit.
                    throw e;
                } finally {
                    DirUtils.closeStream(is);
                    DirUtils.closeStream(os);
                }
            }
            foundUri = Uri.fromFile(cacheFile);
        }
        return foundUri;
    }
	
	public static void displayImage(ImageView imageView, String url,String tempDir, ImageLoadListener imageLoadListener) {
        // With external storage mounted, ImageUriTask takes the caching path and gets the
        // listener; otherwise ImageLoadTask loads directly and the listener is not passed on.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ImageUriTask task = new ImageUriTask(imageView, tempDir);
            task.setListener(imageLoadListener);
            task.execute(url);
        } else {
            new ImageLoadTask(imageView).execute(url);
        }
    }

}
