package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

import com.google.gson.reflect.TypeToken;

class MsgReleResultTypeToken extends TypeToken<MsgReleResultInfo> {

    final SecureKnowledgeChildTask owner;

    MsgReleResultTypeToken(SecureKnowledgeChildTask secureKnowledgeChildTask) {
        this.owner = secureKnowledgeChildTask;
    }
}
