package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.CheckInfoResultInfo;

// Captures the generic result type for JSON parsing
class CheckNoticePageTypeToken extends a_2<CheckInfoResultInfo> {

    /**
     * Holds the creating task; nothing in this class reads it.
     */
    final CheckNoticePageTask owner;

    CheckNoticePageTypeToken(CheckNoticePageTask owner) {
        this.owner = owner;
    }
}
