/*
 * Clears MainActivity.exitPending when run; whoever posts it decides how long the flag stays set.
 */
package com.selmenix.android_szhrrq.activity;

class ResetFlagTask implements Runnable {
    final MainActivity activity;

    ResetFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
