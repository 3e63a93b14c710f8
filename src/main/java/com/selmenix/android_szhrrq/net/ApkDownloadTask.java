/*
 * Downloads an update APK in the background while an ongoing notification shows a progress bar,
 * then starts the installer only if the file is signed like the running app. doInBackground drives
 * FileDownloader, which reports percentages through onProgress. Each percentage is posted as
 * message 1002 to DownloadProgressHandler, which edits the notification that showNotification
 * built. The result code, 1000 or 1001, reaches onPostExecute, which cancels the notification and
 * calls the DownloadListener. notifyId, notification and notificationManager are shared with the
 * handler, so showNotification must run before any progress arrives.
 */
package com.selmenix.android_szhrrq.net;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.RemoteViews;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.activity.MainActivity;
import com.selmenix.android_szhrrq.common.StoragePaths;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ApkDownloadTask extends AsyncTask<String, Integer, Integer> implements DownloadProgressListener {

    /**
     * Every notify and cancel uses this one id, so progress updates replace the notification
     * instead of stacking new ones.
     */
    final int notifyId = 0;
    private Context context;
    // 通知
    NotificationManager notificationManager;
    // 通知
    Notification notification;
    @SuppressLint("HandlerLeak")
    Handler handler = new DownloadProgressHandler(this);
    private DownloadListener listener;

    public ApkDownloadTask(Context context) {
        // 取得系统的通知服务
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
    }

    private void showNotification() {
        long when = System.currentTimeMillis();
        String text = "CIS客服服务更新文件下载中...";
        // 新建一个通知
        notification = new Notification(R.drawable.app_icon_notification, text, when);
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        // 定义通知视图
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        contentView.setTextViewText(R.id.name, "CIS客服服务更新文件正在下载...");
        notification.contentView = contentView;

        // 设置点击通知时,要跳转的activity
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setClass(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Tapping the notification starts MainActivity in a new task, the way a launcher tap
        // would.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;

        // 发出通知
        notificationManager.notify(notifyId, notification);
    }

    @Override
    protected Integer doInBackground(String... params) {
        // 1000 means success and 1001 means failure; if CommonUtils.isNotEmpty rejects the URL,
        // the download is skipped and 1000 is still returned.
        Integer result = 1000;
        if (CommonUtils.isNotEmpty(params[0])) {
            showNotification();
            FileDownloader downloader = new FileDownloader();
            String saveFileName = StoragePaths.appDir + "android_szhrrq.apk";
            try {
                downloader.setListener(this);
                // The signature check runs on the path that downloadFile returns, not on
                // saveFileName itself.
                File apkFile = new File(downloader.downloadFile(params[0], saveFileName));
                // A file that fails the signature match is never installed and reports 1001.
                if (!isSignedLikeApp(apkFile)) {
                    result = 1001;
                } else {
                    Intent intent = ApkIntentFactory.createInstallIntent(apkFile);
                    // A null intent from the factory ends without installing, and the result stays
                    // 1000.
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
                result = 1001;
            }
        }
        return result;
    }

    /**
     * Returns true only when the archive's signature set equals the installed app's set; comparing
     * HashSets ignores order. Example: installed {A} and archive {A} give true, while archive {A,
     * B} gives false. A missing file, an unreadable archive, empty signatures or an unknown own
     * package all give false.
     */
    private boolean isSignedLikeApp(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(own.signatures)).equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onProgress(int percent) {
        // Called on the download thread; the boxed percent travels in the message so the
        // notification is updated on the handler's thread.
        handler.obtainMessage(1002, percent).sendToTarget();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NewApi")
    protected void onDownloadFinished(Integer result) {
        // The notification is cancelled on every outcome before any listener runs; a code other
        // than 1000 or 1001 calls no listener.
        super.onPostExecute(result);
        notificationManager.cancel(notifyId);
        switch (result) {
        case 1000:
            if (listener != null) {
                listener.onSuccess();
            }
            break;
        case 1001:
            if (listener != null) {
                listener.onFailure();
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        onDownloadFinished(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ToastUtil.showToast("正在后台下载更新文件...");
    }

}
