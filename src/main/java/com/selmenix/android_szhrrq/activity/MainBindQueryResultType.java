package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;

class MainBindQueryResultType extends a_2<BindQueryResultInfo> {
    final MainBindQueryRequest owner;

    MainBindQueryResultType(MainBindQueryRequest owner) {
        this.owner = owner;
    }
}
