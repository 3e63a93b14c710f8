package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;

class BindQueryResultType extends a_2<BindQueryResultInfo> {
    final BindQueryRequest owner;

    BindQueryResultType(BindQueryRequest owner) {
        this.owner = owner;
    }
}
