package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;

class SystemParamResultType extends TypeToken<SystemParamResultInfo> {
    final VersionCheckRequest owner;

    SystemParamResultType(VersionCheckRequest owner) {
        this.owner = owner;
    }
}
