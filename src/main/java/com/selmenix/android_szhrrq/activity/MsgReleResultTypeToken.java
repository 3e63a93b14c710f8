package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

import com.a.b.c.a_2;

class MsgReleResultTypeToken extends a_2<MsgReleResultInfo> {

    final SecureKnowledgeChildTask owner;

    MsgReleResultTypeToken(SecureKnowledgeChildTask secureKnowledgeChildTask) {
        this.owner = secureKnowledgeChildTask;
    }
}
