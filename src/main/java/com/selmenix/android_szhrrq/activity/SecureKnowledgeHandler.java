/*
 * Applies the results of SecureKnowledgeChildTask and SecureKnowledgeListTask to
 * SecureKnowledgeActivity on the handler's thread.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.MsgReleInfo;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

class SecureKnowledgeHandler extends Handler {

    final SecureKnowledgeActivity activity;

    SecureKnowledgeHandler(SecureKnowledgeActivity secureKnowledgeActivity) {
        super();
        this.activity = secureKnowledgeActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Message 0 carries two objects, so they travel in a Bundle rather than in obj,
                // under the keys MsgReleResultInfo and MsgReleInfo. A missing key yields null for
                // that argument.
                Bundle bundle = message.getData();
                MsgReleResultInfo result = (MsgReleResultInfo) bundle.getSerializable("MsgReleResultInfo");
                MsgReleInfo info = (MsgReleInfo) bundle.getSerializable("MsgReleInfo");
                this.activity.updateContent(result, info);
                break;
            case 1:
                // Message 1 carries the error text in obj.
                this.activity.showAlerDialog("提示", (String) message.obj, null);
                break;
            default:
                break;
        }
    }
}
