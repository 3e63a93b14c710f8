/*
 * Captures the type RecordResultInfo so Gson can build it in PayRecordTask.parseResult.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.RecordResultInfo;

import com.google.gson.reflect.TypeToken;

class PayRecordTypeToken extends TypeToken<RecordResultInfo> {
}
