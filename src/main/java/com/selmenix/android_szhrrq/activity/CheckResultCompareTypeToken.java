package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.CheckResultCompareResultInfo;

class CheckResultCompareTypeToken extends com.google.gson.reflect.TypeToken<CheckResultCompareResultInfo>
{
}
