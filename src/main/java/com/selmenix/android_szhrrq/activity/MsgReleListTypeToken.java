package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

import com.a.b.c.a_2;

class MsgReleListTypeToken extends a_2<MsgReleResultInfo> {

    final SecureKnowledgeListTask owner;

    MsgReleListTypeToken(SecureKnowledgeListTask secureKnowledgeListTask) {
        this.owner = secureKnowledgeListTask;
    }
}
