package com.selmenix.android_szhrrq.util;

import com.selmenix.android_szhrrq.domain.ErrorResultInfo;

class ClientErrorType extends com.google.gson.reflect.TypeToken<ErrorResultInfo> {

}
