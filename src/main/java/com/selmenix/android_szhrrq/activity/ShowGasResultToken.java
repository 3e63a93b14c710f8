package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ShowGasResultInfo;

class ShowGasResultToken extends com.google.gson.reflect.TypeToken<ShowGasResultInfo> {
}
