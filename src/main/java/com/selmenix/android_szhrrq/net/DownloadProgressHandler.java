/*
 * Turns download progress messages from ApkDownloadTask into updates of its notification, on the
 * handler's thread.
 */
package com.selmenix.android_szhrrq.net;

import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.selmenix.android_szhrrq.R;

class DownloadProgressHandler extends Handler {

    final ApkDownloadTask task;

    DownloadProgressHandler(ApkDownloadTask task) {
        super();
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1002:
            int progress = (Integer) msg.obj;
            // Values below 100 redraw the text and a bar out of 100; for example, 42 shows "42%"
            // and a bar at 42. A value of 100 or more removes the notification.
            if (progress < 100) {
                RemoteViews contentView = task.notification.contentView;
                contentView.setTextViewText(R.id.tv_progress, (progress + "%"));
                contentView.setProgressBar(R.id.progressbar, 100, progress, false);
                // Notifying again with the same id pushes the edited RemoteViews to the
                // notification already shown.
                task.notificationManager.notify(task.notifyId, task.notification);
            } else {
                task.notificationManager.cancel(task.notifyId);
            }
            break;
        default:
            break;
        }
    }

}
