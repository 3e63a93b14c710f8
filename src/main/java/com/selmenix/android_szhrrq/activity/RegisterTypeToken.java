package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.RegisterResultInfo;

import com.a.b.c.a_2;

class RegisterTypeToken extends a_2<RegisterResultInfo> {
    final RegisterTask owner;

    RegisterTypeToken(RegisterTask task) {
        this.owner = task;
    }
}
