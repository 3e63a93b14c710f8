/*
 * Captures AddValueResultInfo as a Gson TypeToken type for JSON parsing.
 */
package com.selmenix.android_szhrrq.net;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.AddValueResultInfo;

class AddValueResultToken extends TypeToken<AddValueResultInfo> {

}
