package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.SecurityCodeResultInfo;

import com.a.b.c.a_2;

class SecurityCodeTypeToken extends a_2<SecurityCodeResultInfo> {
    final SecurityCodeTask2 owner;

    SecurityCodeTypeToken(SecurityCodeTask2 task) {
        this.owner = task;
    }
}
