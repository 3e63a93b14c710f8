package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.NetDotResultInfo;

/**
 * 网点查询结果转换类.
 */
class NetDotResultType extends TypeToken<NetDotResultInfo> {
}
