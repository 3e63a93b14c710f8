/*
 * Keeps the loading screen up for about one second on a background thread, then starts
 * MainActivity and finishes LoadingActivity. If the sleep is interrupted, the exception is logged
 * and the switch happens at once.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Intent;

import com.selmenix.android_szhrrq.util.Logger;

final class SplashThread extends Thread {

    final LoadingActivity activity;

    SplashThread(LoadingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(1000L);
        } catch (InterruptedException e) {
            Logger.logException(e);
        }
        Intent intent = new Intent(activity, MainActivity.class);
        activity.start_Activity(intent);
        activity.finish();
    }
}
