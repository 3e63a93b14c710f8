/*
 * Captures the type SystemParamResultInfo so Gson can build it in PayWebViewUrlTask.parseResult.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;

import com.google.gson.reflect.TypeToken;

class PayWebViewUrlTypeToken extends TypeToken<SystemParamResultInfo>
{
 }
