/*
 * Fires on the Timer's thread and only posts message 3, so RegisterHandler updates the countdown
 * button on the handler's thread.
 */
package com.selmenix.android_szhrrq.activity;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {
    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(3);
    }
}
