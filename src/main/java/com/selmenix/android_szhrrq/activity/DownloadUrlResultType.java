package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;

class DownloadUrlResultType extends a_2<SystemParamResultInfo> {
    final DownloadUrlRequest owner;

    DownloadUrlResultType(DownloadUrlRequest owner) {
        this.owner = owner;
    }
}
