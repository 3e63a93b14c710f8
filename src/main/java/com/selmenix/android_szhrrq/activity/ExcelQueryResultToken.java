package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ExcleQueryResultInfo;

class ExcelQueryResultToken extends com.google.gson.reflect.TypeToken<ExcleQueryResultInfo> {
}
