package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;

class BusinessApplyTypeToken extends com.a.b.c.a_2<BusinessApplyResultInfo> {
	final BusinessApplyConnectTask connectTask;

	BusinessApplyTypeToken(BusinessApplyConnectTask businessapplytask) {
		connectTask = businessapplytask;
	}
}
