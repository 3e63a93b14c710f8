package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.GasResultInfo;

class BillQueryTypeToken extends com.a.b.c.a_2<GasResultInfo> {
	final BillQueryConnectTask connectTask;

	BillQueryTypeToken(BillQueryConnectTask billquerytask) {
		this.connectTask = billquerytask;
	}
}
