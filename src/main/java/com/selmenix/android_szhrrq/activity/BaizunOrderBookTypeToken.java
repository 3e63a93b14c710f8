package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.BaizunOrderBookResultInfo;

/**
 * Subclassed so BaizunOrderBookResultInfo is kept as the concrete generic argument.
 */
class BaizunOrderBookTypeToken extends a_2<BaizunOrderBookResultInfo> {
	final BaizunOrderBookRequestTask task;
	
	BaizunOrderBookTypeToken(BaizunOrderBookRequestTask baizunorderbookrequesttask) {
		super();
		task = baizunorderbookrequesttask;
	}
}
