/*
 * Gson type token capturing MsgReleResultInfo for parsing a reply body.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

import com.google.gson.reflect.TypeToken;

class SecureKnowledgeListTypeToken extends TypeToken<MsgReleResultInfo> {
}
