package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;

class SystemParamResultType extends a_2<SystemParamResultInfo> {
    final VersionCheckRequest owner;

    SystemParamResultType(VersionCheckRequest owner) {
        this.owner = owner;
    }
}
