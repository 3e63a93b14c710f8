/*
 * Captures ImgResultInfo as a Gson TypeToken type for JSON parsing.
 */
package com.selmenix.android_szhrrq.fragment;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.ImgResultInfo;

class ImgResultToken extends TypeToken<ImgResultInfo> {

}
