package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;

class BusinessApplyTypeToken2 extends com.a.b.c.a_2<BusinessApplyResultInfo>
{
    final BusinessApplyRequest owner;

    BusinessApplyTypeToken2(BusinessApplyRequest businessapplyrequest)
    {
        super();
        owner = businessapplyrequest;
    }
}
