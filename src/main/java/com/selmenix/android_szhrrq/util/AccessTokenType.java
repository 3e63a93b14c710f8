package com.selmenix.android_szhrrq.util;

import com.selmenix.android_szhrrq.domain.AccessTokenResultInfo;

class AccessTokenType extends com.google.gson.reflect.TypeToken<AccessTokenResultInfo> {
}
