package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;

class BusinessApplyResultType extends a_2<BusinessApplyResultInfo> {
    final BusinessApplyRequest2 owner;

    BusinessApplyResultType(BusinessApplyRequest2 owner) {
        this.owner = owner;
    }
}
