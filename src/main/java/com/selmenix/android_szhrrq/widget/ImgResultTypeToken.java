package com.selmenix.android_szhrrq.widget;

import com.selmenix.android_szhrrq.domain.ImgResultInfo;
import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic type ImgResultInfo for JSON parsing.
 */
class ImgResultTypeToken extends TypeToken<ImgResultInfo> {
}
