package com.selmenix.android_szhrrq.net;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

class MsgReleaseResultType extends a_2<MsgReleResultInfo> {
	final MsgReleaseTask owner;

	MsgReleaseResultType(MsgReleaseTask task) {
		this.owner = task;
	}
}
