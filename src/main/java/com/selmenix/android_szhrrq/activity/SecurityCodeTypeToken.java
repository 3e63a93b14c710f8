package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.SecurityCodeResultInfo;

import com.google.gson.reflect.TypeToken;

class SecurityCodeTypeToken extends TypeToken<SecurityCodeResultInfo> {
    final SecurityCodeTask2 owner;

    SecurityCodeTypeToken(SecurityCodeTask2 task) {
        this.owner = task;
    }
}
