package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

// Captures the generic result type for JSON parsing
class ChildTypeTypeToken extends TypeToken<MsgReleResultInfo> {
}
