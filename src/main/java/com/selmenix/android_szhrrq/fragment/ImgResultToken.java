package com.selmenix.android_szhrrq.fragment;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.ImgResultInfo;

class ImgResultToken extends a_2<ImgResultInfo> {

    final ImgRequestTask owner;

    ImgResultToken(ImgRequestTask task) {
        super();
        this.owner = task;
    }

}
