/*
 * Supplies the SecurityCodeResultInfo type that SecurityCodeTask uses when parsing replies.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.SecurityCodeResultInfo;

class SecurityCodeResultToken extends com.google.gson.reflect.TypeToken<SecurityCodeResultInfo> {
}
