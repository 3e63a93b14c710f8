package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;

class BusinessApplyResultType extends TypeToken<BusinessApplyResultInfo> {
    final BusinessApplyRequest2 owner;

    BusinessApplyResultType(BusinessApplyRequest2 owner) {
        this.owner = owner;
    }
}
