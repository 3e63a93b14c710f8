/*
 * Lets Gson parse the product reply into BaizunProductResultInfo with its generic type intact.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.BaizunProductResultInfo;

class BaizunProductTypeToken extends com.google.gson.reflect.TypeToken<BaizunProductResultInfo> {
}
