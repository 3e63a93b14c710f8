/*
 * Gson type token that lets JsonUtils parse replies into BaizunUserResultInfo.
 */
package com.selmenix.android_szhrrq.net;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.BaizunUserResultInfo;

class BaizunUserResultType extends TypeToken<BaizunUserResultInfo> {
}
