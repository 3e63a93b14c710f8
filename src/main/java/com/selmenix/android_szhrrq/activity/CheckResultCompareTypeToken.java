package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.CheckResultCompareResultInfo;

class CheckResultCompareTypeToken extends com.a.b.c.a_2<CheckResultCompareResultInfo>
{
    final CheckResultCompareRequest owner;

    CheckResultCompareTypeToken(CheckResultCompareRequest checkresultcomparerequest)
    {
        super();
        owner = checkresultcomparerequest;
    }
}
