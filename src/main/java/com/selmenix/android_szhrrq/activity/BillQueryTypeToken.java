package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.GasResultInfo;

class BillQueryTypeToken extends com.google.gson.reflect.TypeToken<GasResultInfo> {
	final BillQueryConnectTask connectTask;

	BillQueryTypeToken(BillQueryConnectTask billquerytask) {
		this.connectTask = billquerytask;
	}
}
