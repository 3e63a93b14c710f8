package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.SecurityCodeResultInfo;

class SecurityCodeResultToken extends com.a.b.c.a_2<SecurityCodeResultInfo> {

	final SecurityCodeTask task;

	SecurityCodeResultToken(SecurityCodeTask securitycodetask) {
		super();
		task = securitycodetask;
	}
}
