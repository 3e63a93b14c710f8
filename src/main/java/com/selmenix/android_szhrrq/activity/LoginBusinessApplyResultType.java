/*
 * Gson type token capturing BusinessApplyResultInfo for LoginBusinessApplyRequest's reply parsing.
 */
package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;

class LoginBusinessApplyResultType extends TypeToken<BusinessApplyResultInfo> {
}
