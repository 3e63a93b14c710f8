package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

import com.google.gson.reflect.TypeToken;

class MsgReleListTypeToken extends TypeToken<MsgReleResultInfo> {

    final SecureKnowledgeListTask owner;

    MsgReleListTypeToken(SecureKnowledgeListTask secureKnowledgeListTask) {
        this.owner = secureKnowledgeListTask;
    }
}
