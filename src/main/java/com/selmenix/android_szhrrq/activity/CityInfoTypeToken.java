/*
 * Gson type token that lets CitySelectRequest parse its reply as a CityInfoResultInfo.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.CityInfoResultInfo;

class CityInfoTypeToken extends com.google.gson.reflect.TypeToken<CityInfoResultInfo>
{
}
