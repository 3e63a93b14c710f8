package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;

/**
 * 系统参数查询结果转换类.
 *
 */
class PaySystemParamResultType extends TypeToken<SystemParamResultInfo> {
}
