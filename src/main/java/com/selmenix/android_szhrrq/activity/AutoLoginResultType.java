package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.LoginResultInfo;

class AutoLoginResultType extends a_2<LoginResultInfo> {
    final AutoLoginRequest owner;

    AutoLoginResultType(AutoLoginRequest owner) {
        this.owner = owner;
    }
}
