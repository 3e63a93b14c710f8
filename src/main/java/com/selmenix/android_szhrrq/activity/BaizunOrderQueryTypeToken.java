/*
 * Gives Gson the BaizunOrderQueryResultInfo type for parsing the order query reply.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.BaizunOrderQueryResultInfo;

class BaizunOrderQueryTypeToken extends com.google.gson.reflect.TypeToken<BaizunOrderQueryResultInfo> {
}
