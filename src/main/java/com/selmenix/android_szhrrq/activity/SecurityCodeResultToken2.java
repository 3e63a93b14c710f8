package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.SecurityCodeResultInfo;

class SecurityCodeResultToken2 extends TypeToken<SecurityCodeResultInfo> {
  
  final SecurityCodeRequest task;
  
  SecurityCodeResultToken2(SecurityCodeRequest task) {
    this.task = task;
  }
}
