/*
 * Confirm action for the update prompt that MainHandler builds for message 5. On click it starts
 * an ApkDownloadTask with the application context and the download URL from the reply, attaches
 * ApkDownloadCallback to report a failed download, and closes the dialog.
 */
package com.selmenix.android_szhrrq.activity;

import android.app.Dialog;

import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;
import com.selmenix.android_szhrrq.net.ApkDownloadTask;
import com.selmenix.android_szhrrq.widget.dialog.ConfirmDialogListener;

class UpdateConfirmListener implements ConfirmDialogListener {

    final MainHandler handler;
    private final SystemParamResultInfo downloadUrlResult;

    UpdateConfirmListener(MainHandler handler, SystemParamResultInfo downloadUrlResult) {
        this.handler = handler;
        this.downloadUrlResult = downloadUrlResult;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        // The application context is used instead of the activity.
        ApkDownloadTask downloadTask = new ApkDownloadTask(handler.activity.getApplicationContext());
        downloadTask.setListener(new ApkDownloadCallback(this));
        downloadTask.execute(downloadUrlResult.getDATA().getParamValue());
        dialog.dismiss();
    }

}
