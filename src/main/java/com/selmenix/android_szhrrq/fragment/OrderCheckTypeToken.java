package com.selmenix.android_szhrrq.fragment;

import com.selmenix.android_szhrrq.domain.OrderCheckResultInfo;

class OrderCheckTypeToken extends com.google.gson.reflect.TypeToken<OrderCheckResultInfo> {
}
