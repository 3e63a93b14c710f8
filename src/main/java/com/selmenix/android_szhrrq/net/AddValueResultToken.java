package com.selmenix.android_szhrrq.net;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.AddValueResultInfo;

class AddValueResultToken extends TypeToken<AddValueResultInfo> {

    final AddValueTask owner;

    AddValueResultToken(AddValueTask task) {
        super();
        this.owner = task;
    }

}
