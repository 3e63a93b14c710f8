package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;

class BusinessApplyTypeToken2 extends com.google.gson.reflect.TypeToken<BusinessApplyResultInfo>
{
    final BusinessApplyRequest owner;

    BusinessApplyTypeToken2(BusinessApplyRequest businessapplyrequest)
    {
        super();
        owner = businessapplyrequest;
    }
}
