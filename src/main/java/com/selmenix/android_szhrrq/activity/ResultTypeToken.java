package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ResultInfo;

import com.google.gson.reflect.TypeToken;

class ResultTypeToken extends TypeToken<ResultInfo> {
    final AcctSetDefaultRequest owner;

    ResultTypeToken(AcctSetDefaultRequest request) {
        this.owner = request;
    }
}
