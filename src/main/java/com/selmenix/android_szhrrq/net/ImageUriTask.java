/*
 * Resolves an image URL to a local Uri in the background, through ImageDownloader with the given
 * save path. It then shows that Uri in the ImageView and notifies the optional ImageLoadListener.
 * Only the first execute argument is used.
 */
package com.selmenix.android_szhrrq.net;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.selmenix.android_szhrrq.listener.ImageLoadListener;
import com.selmenix.android_szhrrq.util.ImageDownloader;
import com.selmenix.android_szhrrq.util.Logger;

import java.io.IOException;

/**
 * 图片加载
 * 
 * 
 */
public class ImageUriTask extends AsyncTask<String, Void, Uri> {

    /**
     * 图片资源装载的控件
     */
    private ImageView imageView;

    /**
     * 图片加载
     * 
     * @param imageView
     *            图片资源装载的控件
     * @param savePath
     *            保存路径
     */
    public ImageUriTask(ImageView imageView, String savePath) {
        this.imageView = imageView;
        this.savePath = savePath;
    }

    private ImageLoadListener listener;

    private String savePath;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Uri doInBackground(String... params) {
        return downloadUri(params);
    }

    /**
     * 图片下载
     * 
     * @param params
     */
    protected Uri downloadUri(String... params) {
        Uri uri = null;
        try {
            // An IOException is logged and leaves uri null, so nothing is shown and the listener
            // is not called.
            uri = ImageDownloader.getCachedImageUri(params[0], savePath);
        } catch (IOException e) {
            Logger.logException(e);
        }
        return uri;
    }

    @Override
    protected void onPostExecute(Uri result) {
        showUri(result);
    }

    /**
     * 显示
     * 
     * @param uri
     */
    @SuppressLint("NewApi")
    protected void showUri(Uri uri) {
        super.onPostExecute(uri);
        if (this.imageView != null) {
            if (uri != null) {
                imageView.setImageURI(uri);
                // The listener is told only about loads that were actually set into a non-null
                // view.
                if (listener != null)
                    listener.onImageLoaded(uri);
            }
        }
    }

    /**
     * The listener must be set before the task finishes, or it misses the result.
     */
    public void setListener(ImageLoadListener listener) {
        this.listener = listener;
    }

}
