/*
 * Gson type token that lets JsonUtils parse replies into MsgReleResultInfo.
 */
package com.selmenix.android_szhrrq.net;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

class MsgReleaseResultType extends TypeToken<MsgReleResultInfo> {
}
