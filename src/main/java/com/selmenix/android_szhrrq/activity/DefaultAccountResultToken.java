/*
 * Gson type token capturing ResultInfo for AcctSetDefaultRequest's reply parsing.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ResultInfo;

import com.google.gson.reflect.TypeToken;

class DefaultAccountResultToken extends TypeToken<ResultInfo> {
}
