/*
 * Loads a drawable from the URL passed as the first execute argument on a background thread, then
 * sets it into the ImageView on the UI thread. Any extra arguments are ignored.
 */
package com.selmenix.android_szhrrq.net;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.selmenix.android_szhrrq.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 图片加载
 * 
 * 
 */
public class ImageLoadTask extends AsyncTask<String, Void, Drawable> {

    /**
     * 图片资源装载的控件
     */
    private ImageView imageView;

    /**
     * 图片加载(网络图片地址加载)
     * 
     * @param imageView
     *            图片资源装载的控件
     */
    public ImageLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Drawable doInBackground(String... params) {
        return loadImage(params);
    }

    /**
     * 加载图片
     * 
     * @param params
     */
    protected Drawable loadImage(String... params) {
        InputStream stream = null;
        try {
            URL url = new URL(params[0]);
            // On a malformed URL or an I/O error the exception is only logged, and stream stays
            // null when it reaches createFromStream.
            stream = (InputStream) url.getContent();
        } catch (MalformedURLException e) {
            Logger.logException(e);
        } catch (IOException e) {
            Logger.logException(e);
        }
        return Drawable.createFromStream(stream, "src");
    }

    @Override
    protected void onPostExecute(Drawable result) {
        showDrawable(result);
    }

    /**
     * 显示图片
     * 
     * @param drawable
     */
    protected void showDrawable(Drawable drawable) {
        super.onPostExecute(drawable);
        // A null view or a null drawable leaves the view unchanged, so a failed load keeps
        // whatever image the view showed before.
        if (this.imageView != null) {
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }
        }
    }

}
