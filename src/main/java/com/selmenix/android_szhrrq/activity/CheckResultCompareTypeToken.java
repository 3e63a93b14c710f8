/*
 * Captures CheckResultCompareResultInfo as a Gson type so the request can deserialize its JSON
 * reply.
 */
package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.CheckResultCompareResultInfo;

class CheckResultCompareTypeToken extends TypeToken<CheckResultCompareResultInfo>
{
}
