package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ResultInfo;

import com.a.b.c.a_2;

class ResultTypeToken extends a_2<ResultInfo> {
    final AcctMessageRequest owner;

    ResultTypeToken(AcctMessageRequest request) {
        this.owner = request;
    }
}
