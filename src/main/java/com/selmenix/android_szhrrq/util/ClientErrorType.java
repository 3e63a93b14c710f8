package com.selmenix.android_szhrrq.util;

import com.selmenix.android_szhrrq.domain.ErrorResultInfo;

class ClientErrorType extends com.a.b.c.a_2<ErrorResultInfo> {

}
