package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;

import com.a.b.c.a_2;

class PayPasswordTypeToken extends a_2<SystemParamResultInfo> {
    final PayPasswordTask owner;

    PayPasswordTypeToken(PayPasswordTask task) {
        this.owner = task;
    }
}
