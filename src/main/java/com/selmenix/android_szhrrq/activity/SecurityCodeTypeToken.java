package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.SecurityCodeResultInfo;

import com.google.gson.reflect.TypeToken;

class SecurityCodeTypeToken extends TypeToken<SecurityCodeResultInfo> {
    final RegisterSecurityCodeTask owner;

    SecurityCodeTypeToken(RegisterSecurityCodeTask task) {
        this.owner = task;
    }
}
