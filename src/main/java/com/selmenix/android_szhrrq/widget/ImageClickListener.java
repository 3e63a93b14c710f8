/*
 * Click listener bound to one image's ImgInfo, captured at construction, that passes it to the
 * carousel's imageClickListener callback when the image is tapped.
 */
package com.selmenix.android_szhrrq.widget;

import android.view.View;

import com.selmenix.android_szhrrq.domain.ImgInfo;

class ImageClickListener implements View.OnClickListener {
    final PhotosPlayLilayout owner;
    private final ImgInfo imgInfo;

    ImageClickListener(PhotosPlayLilayout owner, ImgInfo imgInfo) {
        this.owner = owner;
        this.imgInfo = imgInfo;
    }

    @Override
    public void onClick(View v) {
        this.owner.imageClickListener.onImageClick(this.imgInfo);
    }

}
