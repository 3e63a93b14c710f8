package com.selmenix.android_szhrrq.net;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.LoginResultInfo;

class LoginResultType extends a_2<LoginResultInfo> {
	final LoginTask owner;

	LoginResultType(LoginTask task) {
		this.owner = task;
	}
}
