package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class CountSubmitResultToken extends com.google.gson.reflect.TypeToken<ResultInfo> {

    final CountSubmitTask task;

    CountSubmitResultToken(CountSubmitTask countsubmittask) {
        super();
        task = countsubmittask;
    }
}
