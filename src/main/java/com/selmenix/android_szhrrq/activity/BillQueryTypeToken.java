/*
 * A Gson TypeToken subclass whose getType gives GasResultInfo when bill responses are parsed.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.GasResultInfo;

class BillQueryTypeToken extends com.google.gson.reflect.TypeToken<GasResultInfo> {
}
