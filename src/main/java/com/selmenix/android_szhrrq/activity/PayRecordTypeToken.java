package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.RecordResultInfo;

import com.a.b.c.a_2;

class PayRecordTypeToken extends a_2<RecordResultInfo> {
    final PayRecordTask owner;

    PayRecordTypeToken(PayRecordTask task) {
        this.owner = task;
    }
}
