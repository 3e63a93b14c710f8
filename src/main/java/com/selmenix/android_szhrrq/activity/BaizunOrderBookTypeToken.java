/*
 * Captures the BaizunOrderBookResultInfo type so Gson can deserialize replies into it.
 */
package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.BaizunOrderBookResultInfo;

class BaizunOrderBookTypeToken extends TypeToken<BaizunOrderBookResultInfo> {
}
