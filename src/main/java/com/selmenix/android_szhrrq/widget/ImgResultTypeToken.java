package com.selmenix.android_szhrrq.widget;

import com.selmenix.android_szhrrq.domain.ImgResultInfo;
import com.a.b.c.a_2;

/**
 * Captures the generic type ImgResultInfo for JSON parsing.
 */
class ImgResultTypeToken extends a_2<ImgResultInfo> {
    final PhotoInfoRequest owner;

    /**
     * PhotoInfoRequest creates one of these per parseResult call.
     */
    ImgResultTypeToken(PhotoInfoRequest owner) {
        this.owner = owner;
    }
}
