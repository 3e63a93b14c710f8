/*
 * Captures the GasResultInfo type for Gson, so GasQueryTask can parse replies into it.
 */
package com.selmenix.android_szhrrq.fragment;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.GasResultInfo;

class GasResultTypeToken extends TypeToken<GasResultInfo> {
}
