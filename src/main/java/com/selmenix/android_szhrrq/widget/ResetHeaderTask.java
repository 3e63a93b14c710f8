/*
 * AsyncTask that slides RefreshableView's header up in 20-pixel steps until its top margin reaches
 * zero, then sets refreshState to 2 and starts the refresh.
 */
package com.selmenix.android_szhrrq.widget;

import android.os.AsyncTask;

class ResetHeaderTask extends AsyncTask<Void, Integer, Void> {
    final RefreshableView owner;

    ResetHeaderTask(RefreshableView owner) {
        this.owner = owner;
    }

    protected Void resetHeader(Void... params) {
        int topMargin = this.owner.headerParams.topMargin;

        while(true) {
            topMargin -= 20;
            // From 50 it publishes 30 and 10; then -10 ends the loop with a final published margin
            // of 0.
            if(topMargin <= 0) {
                this.owner.refreshState = 2;
                this.publishProgress(0);
                if(this.owner.refreshListener != null) {
                    // onRefresh runs on the worker thread, not the UI thread.
                    this.owner.refreshListener.onRefresh();
                }

                return null;
            }

            this.publishProgress(topMargin);
            this.owner.pause(10);
        }
    }

    protected void updateHeader(Integer... topMargin) {
        // owner.updateHeader runs before each margin change is applied.
        this.owner.updateHeader();
        this.owner.headerParams.topMargin = topMargin[0].intValue();
        this.owner.headerView.setLayoutParams(this.owner.headerParams);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.resetHeader(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.updateHeader(values);
    }
}
