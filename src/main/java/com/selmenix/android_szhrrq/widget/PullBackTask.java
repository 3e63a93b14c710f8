/*
 * AsyncTask that moves RefreshableView's header upward in 20-pixel steps on a worker thread. Each
 * step's top margin is applied on the UI thread through progress updates, and refreshState becomes
 * 3 at the end.
 */
package com.selmenix.android_szhrrq.widget;

import android.os.AsyncTask;

/**
 * Scrolls the header back up until it reaches its hidden position.
 */
class PullBackTask extends AsyncTask<Void, Integer, Integer> {
    final RefreshableView owner;

    PullBackTask(RefreshableView owner) {
        this.owner = owner;
    }

    protected Integer pullBack(Void... params) {
        int topMargin = this.owner.headerParams.topMargin;

        while(true) {
            topMargin -= 20;
            // Stops at hiddenTopMargin instead of overshooting; from 50 with a hidden margin of
            // -100 it publishes 30, 10 and so on down to -90, then clamps to -100.
            if(topMargin <= owner.hiddenTopMargin) {
                topMargin = owner.hiddenTopMargin;
                break;
            }

            this.publishProgress(topMargin);
            owner.pause(10);
        }

        return Integer.valueOf(topMargin);
    }

    protected void onPullFinished(Integer topMargin) {
        // The clamped final margin is applied only here, after the loop.
        owner.headerParams.topMargin = topMargin.intValue();
        owner.headerView.setLayoutParams(owner.headerParams);
        owner.refreshState = 3;
    }

    protected void updateProgress(Integer... topMargin) {
        owner.headerParams.topMargin = topMargin[0].intValue();
        owner.headerView.setLayoutParams(owner.headerParams);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return this.pullBack(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        this.onPullFinished(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.updateProgress(values);
    }
}
