package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.ResultInfo;

/**
 * 解析从服务器获取到的字符串.
 *
 */
class OrderBuyBaizunResultType extends a_2<ResultInfo> {
	final OrderBuyBaizunRequestTask task;

	OrderBuyBaizunResultType(OrderBuyBaizunRequestTask task) {
		this.task = task;
	}
}
