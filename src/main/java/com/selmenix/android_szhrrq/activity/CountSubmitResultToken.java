package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class CountSubmitResultToken extends com.a.b.c.a_2<ResultInfo> {

    final CountSubmitTask task;

    CountSubmitResultToken(CountSubmitTask countsubmittask) {
        super();
        task = countsubmittask;
    }
}
