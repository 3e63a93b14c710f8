/*
 * When called, opens the detail screen for the image at the carousel's currentPosition, taking its
 * data from the ImgInfo stored as that ImageView's tag.
 */
package com.selmenix.android_szhrrq.widget;

import android.content.Intent;
import android.widget.ImageView;

import com.selmenix.android_szhrrq.activity.AddValuePublicDetailActivity;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.domain.AddValueInfo;
import com.selmenix.android_szhrrq.domain.ImgInfo;

class ImageDetailOpener implements OnFinishListener {
    final PhotosPlayLilayout owner;

    ImageDetailOpener(PhotosPlayLilayout owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // Nothing opens while the list is null or empty, or when the position is past its end.
        if(this.owner.imageViews != null && !this.owner.imageViews.isEmpty() && this.owner.currentPosition < this.owner.imageViews.size()) {
            ImgInfo info = (ImgInfo)((ImageView)this.owner.imageViews.get(this.owner.currentPosition)).getTag();
            // Images without a displayType open nothing; otherwise title, display type, details
            // and link go into an AddValueInfo extra.
            if(info != null && CommonUtils.isNotEmpty(info.getDisplayType())) {
                Intent intent = new Intent(this.owner.context, AddValuePublicDetailActivity.class);
                AddValueInfo addValueInfo = new AddValueInfo(info.getTitle(), info.getDisplayType(), info.getDetails(), info.getLinkAddr());
                intent.putExtra("AddValueInfo", addValueInfo);
                this.owner.context.startActivity(intent);
            }
        }

    }
}
