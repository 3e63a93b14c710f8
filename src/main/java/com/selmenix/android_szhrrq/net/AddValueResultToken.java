package com.selmenix.android_szhrrq.net;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.AddValueResultInfo;

class AddValueResultToken extends a_2<AddValueResultInfo> {

    final AddValueTask owner;

    AddValueResultToken(AddValueTask task) {
        super();
        this.owner = task;
    }

}
