/*
 * Captures OrderCheckResultInfo as a Gson Type for deserializing the task's responses.
 */
package com.selmenix.android_szhrrq.fragment;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.OrderCheckResultInfo;

class OrderCheckTypeToken extends TypeToken<OrderCheckResultInfo> {
}
