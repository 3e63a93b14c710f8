package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;

class BindQueryResultType extends TypeToken<BindQueryResultInfo> {
    final BindQueryRequest owner;

    BindQueryResultType(BindQueryRequest owner) {
        this.owner = owner;
    }
}
