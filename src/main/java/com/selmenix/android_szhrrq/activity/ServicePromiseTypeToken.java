/*
 * Gson type token for MsgReleResultInfo. It keeps a reference to the request that created it, and
 * getType supplies the target type for parsing.
 */
package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

class ServicePromiseTypeToken extends
		TypeToken<MsgReleResultInfo> {

	final ServicePromiseRequest request;

	ServicePromiseTypeToken(ServicePromiseRequest request) {
		this.request = request;
	}
}
