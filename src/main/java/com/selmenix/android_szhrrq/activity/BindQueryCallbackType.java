package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;

class BindQueryCallbackType extends TypeToken<BindQueryResultInfo> {
    final BindQueryTask request;

    BindQueryCallbackType(BindQueryTask request) {
        this.request = request;
    }
}
