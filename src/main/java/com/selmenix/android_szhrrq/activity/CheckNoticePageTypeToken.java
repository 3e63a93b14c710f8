package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.CheckInfoResultInfo;

// Captures the generic result type for JSON parsing
class CheckNoticePageTypeToken extends TypeToken<CheckInfoResultInfo> {
}
