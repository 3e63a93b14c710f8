package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.BaizunOrderQueryResultInfo;

class BaizunOrderQueryTypeToken extends com.a.b.c.a_2<BaizunOrderQueryResultInfo> {
	final BaizunOrderQueryTask task;

	BaizunOrderQueryTypeToken(BaizunOrderQueryTask task) {
		this.task = task;
	}
}
