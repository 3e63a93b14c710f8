package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;

/**
 * 系统参数查询结果转换类.
 *
 */
class PaySystemParamResultType extends a_2<SystemParamResultInfo> {
	final PayParamRequestTask task;

	PaySystemParamResultType(PayParamRequestTask task) {
		this.task = task;
	}
}
