package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class AcctMessageTypeToken extends TypeToken<ResultInfo> {

	final AcctMessageRequest2 request;

	AcctMessageTypeToken(AcctMessageRequest2 request) {
		this.request = request;
	}
}
