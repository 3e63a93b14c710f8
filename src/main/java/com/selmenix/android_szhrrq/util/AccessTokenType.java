/*
 * Gson type token that parses an access-token response into AccessTokenResultInfo.
 */
package com.selmenix.android_szhrrq.util;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.AccessTokenResultInfo;

class AccessTokenType extends TypeToken<AccessTokenResultInfo> {
}
