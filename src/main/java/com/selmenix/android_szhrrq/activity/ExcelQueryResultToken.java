package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ExcleQueryResultInfo;

class ExcelQueryResultToken extends com.a.b.c.a_2<ExcleQueryResultInfo> {

	final CountQueryTask task;

	ExcelQueryResultToken(CountQueryTask countquerytask) {
		super();
		task = countquerytask;
	}
}
