package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class ComplainSubmitTypeToken extends com.a.b.c.a_2<ResultInfo>
{
    final ComplainSubmitRequest owner;

    ComplainSubmitTypeToken(ComplainSubmitRequest complainsubmitrequest)
    {
        super();
        owner = complainsubmitrequest;
    }
}
