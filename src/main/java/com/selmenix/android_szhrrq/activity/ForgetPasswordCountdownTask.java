/*
 * Each run posts empty message 3 to ForgetPasswordActivity's handler, moving the work from the
 * Timer thread to the handler's thread.
 */
package com.selmenix.android_szhrrq.activity;

import java.util.TimerTask;

class ForgetPasswordCountdownTask extends TimerTask {

    final ForgetPasswordActivity activity;

    ForgetPasswordCountdownTask(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(3);
    }
}
