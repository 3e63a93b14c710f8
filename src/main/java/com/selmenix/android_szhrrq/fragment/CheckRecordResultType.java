package com.selmenix.android_szhrrq.fragment;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.CheckRecordResultInfo;

/**
 * Its getType() result goes to JsonUtils.fromJson when CheckRecordTask parses a response.
 */
class CheckRecordResultType extends
		TypeToken<CheckRecordResultInfo> {
}
