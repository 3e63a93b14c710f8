/*
 * Handler that applies carousel events on its thread: message 0 shows the page at an Integer
 * position, 10000 loads images from an ImgResultInfo, and 10001 toasts a String. Other codes are
 * ignored.
 */
package com.selmenix.android_szhrrq.widget;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ImgResultInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

class PhotosHandler extends Handler {
    final PhotosPlayLilayout owner;

    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper.
     */
    PhotosHandler(PhotosPlayLilayout owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 0:
                int pos = ((Integer)msg.obj).intValue();
                this.owner.showPage(pos);
                break;
            case 10000:
                ImgResultInfo imgResultInfo = (ImgResultInfo)msg.obj;
                this.owner.loadImages(imgResultInfo);
                break;
            case 10001:
                ToastUtil.showToast((String)msg.obj);
                break;
        }

    }
}
