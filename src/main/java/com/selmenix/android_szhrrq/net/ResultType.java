package com.selmenix.android_szhrrq.net;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class ResultType extends a_2<ResultInfo> {
	final ResultTask owner;

	ResultType(ResultTask task) {
		this.owner = task;
	}
}
