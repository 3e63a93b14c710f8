/*
 * Callback taking the ImgInfo of an image the user clicked.
 */
package com.selmenix.android_szhrrq.widget;

import com.selmenix.android_szhrrq.domain.ImgInfo;

public interface OnImageClickCallback {
    void onImageClick(ImgInfo info);
}
