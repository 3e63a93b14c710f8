package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;

class MainBusinessApplyResultType extends a_2<BusinessApplyResultInfo> {
    final MainBusinessApplyRequest owner;

    MainBusinessApplyResultType(MainBusinessApplyRequest owner) {
        this.owner = owner;
    }
}
