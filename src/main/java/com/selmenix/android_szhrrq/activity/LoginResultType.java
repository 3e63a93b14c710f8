package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.LoginResultInfo;

class LoginResultType extends a_2<LoginResultInfo> {
    final LoginRequest owner;

    LoginResultType(LoginRequest owner) {
        this.owner = owner;
    }
}
