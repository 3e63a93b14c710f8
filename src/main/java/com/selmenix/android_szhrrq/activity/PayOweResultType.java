package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.OweInfo;

/**
 * 燃气欠费查询结果转换类.
 */
class PayOweResultType extends a_2<OweInfo> {
	final PayRequestTask task;

	PayOweResultType(PayRequestTask task) {
		this.task = task;
	}
}
