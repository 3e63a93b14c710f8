package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.OweInfo;

/**
 * 燃气欠费查询结果转换类.
 */
class PayOweResultType extends TypeToken<OweInfo> {
}
