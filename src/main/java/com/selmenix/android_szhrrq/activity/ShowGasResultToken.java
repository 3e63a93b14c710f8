/*
 * Supplies the ShowGasResultInfo type that ShowGasTask hands to JsonUtils when parsing replies.
 */
package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.ShowGasResultInfo;

class ShowGasResultToken extends TypeToken<ShowGasResultInfo> {
}
