package com.selmenix.android_szhrrq.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final ForgetPasswordActivity activity;

    CountdownTask(ForgetPasswordActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(3);
    }
}
