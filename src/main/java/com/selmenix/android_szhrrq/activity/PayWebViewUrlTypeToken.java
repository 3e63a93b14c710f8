package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;

import com.a.b.c.a_2;

class PayWebViewUrlTypeToken extends a_2<SystemParamResultInfo>
{
   final PayWebViewUrlTask owner;

   PayWebViewUrlTypeToken(PayWebViewUrlTask task)
   {
     this.owner = task;
   }
 }
