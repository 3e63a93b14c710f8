/*
 * Captures the type RegisterResultInfo so Gson can build it in RegisterTask.parseResult.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.RegisterResultInfo;

import com.google.gson.reflect.TypeToken;

class RegisterTypeToken extends TypeToken<RegisterResultInfo> {
}
