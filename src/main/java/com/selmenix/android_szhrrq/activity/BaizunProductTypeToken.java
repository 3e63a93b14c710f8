package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.BaizunProductResultInfo;

class BaizunProductTypeToken extends com.a.b.c.a_2<BaizunProductResultInfo> {
	final BaizunProductTask task;

	BaizunProductTypeToken(BaizunProductTask task) {
		this.task = task;
	}
}
