/*
 * Gson type token capturing SecurityCodeResultInfo for RegisterSecurityCodeTask's reply parsing.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.SecurityCodeResultInfo;

import com.google.gson.reflect.TypeToken;

class RegisterSecurityCodeToken extends TypeToken<SecurityCodeResultInfo> {
}
