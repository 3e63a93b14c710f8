package com.selmenix.android_szhrrq.net;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.BaizunUserResultInfo;

class BaizunUserResultType extends a_2<BaizunUserResultInfo> {
	final BaizunUserTask owner;

	BaizunUserResultType(BaizunUserTask task) {
		this.owner = task;
	}
}
