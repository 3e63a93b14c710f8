package com.selmenix.android_szhrrq.net;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;

class BusinessApplyToken extends a_2<BusinessApplyResultInfo> {

    final BusinessApplyTask owner;

    BusinessApplyToken(BusinessApplyTask task) {
        super();
        this.owner = task;
    }

}
