package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;

class BindQueryCallbackType extends a_2<BindQueryResultInfo> {
    final BindQueryTask request;

    BindQueryCallbackType(BindQueryTask request) {
        this.request = request;
    }
}
