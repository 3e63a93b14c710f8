package com.selmenix.android_szhrrq.util;

import com.selmenix.android_szhrrq.domain.AccessTokenResultInfo;

class AccessTokenType extends com.a.b.c.a_2<AccessTokenResultInfo> {
}
