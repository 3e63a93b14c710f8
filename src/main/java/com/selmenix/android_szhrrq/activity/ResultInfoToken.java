package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class ResultInfoToken extends com.a.b.c.a_2<ResultInfo> {

	final ResetPasswordTask task;

	ResultInfoToken(ResetPasswordTask resetpasswordtask) {
		super();
		task = resetpasswordtask;
	}
}
