/*
 * Gson type token capturing BusinessApplyResultInfo for ComplainBusinessApplyRequest's reply
 * parsing.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;

class ComplainBusinessApplyTypeToken extends com.google.gson.reflect.TypeToken<BusinessApplyResultInfo>
{
}
