package com.selmenix.android_szhrrq.fragment;

import com.selmenix.android_szhrrq.domain.CheckRecordResultInfo;

/**
 * Its getType() result goes to JsonUtils.fromJson when CheckRecordTask parses a response.
 */
class CheckRecordResultType extends
		com.google.gson.reflect.TypeToken<CheckRecordResultInfo> {
}
