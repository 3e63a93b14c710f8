package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.NetDotResultInfo;

/**
 * 网点查询结果转换类.
 */
class NetDotResultType extends a_2<NetDotResultInfo> {
	final NetDotRequestTask task;

	NetDotResultType(NetDotRequestTask task) {
		this.task = task;
	}
}
