package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.ResultInfo;

/**
 * 解析从服务器获取到的字符串.
 *
 */
class OrderBuyBaizunResultType extends TypeToken<ResultInfo> {
}
