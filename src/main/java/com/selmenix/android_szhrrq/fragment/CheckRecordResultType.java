package com.selmenix.android_szhrrq.fragment;

import com.selmenix.android_szhrrq.domain.CheckRecordResultInfo;

/**
 * Its b() result goes to JsonUtils.fromJson when CheckRecordTask parses a response.
 */
class CheckRecordResultType extends
		com.a.b.c.a_2<CheckRecordResultInfo> {
	final CheckRecordTask outer;

	CheckRecordResultType(CheckRecordTask task) {
		super();
		outer = task;
	}
}
