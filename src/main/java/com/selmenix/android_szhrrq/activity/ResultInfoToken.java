package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class ResultInfoToken extends com.google.gson.reflect.TypeToken<ResultInfo> {

	final ResetPasswordTask task;

	ResultInfoToken(ResetPasswordTask resetpasswordtask) {
		super();
		task = resetpasswordtask;
	}
}
