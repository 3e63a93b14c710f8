/*
 * Single-method callback; implementers receive the image as an android.net.Uri.
 */
package com.selmenix.android_szhrrq.listener;

import android.net.Uri;

/**
 * 图片加载监听: told the uri of an image once it is shown.
 */
public interface ImageLoadListener {
	void onImageLoaded(Uri uri);
}
