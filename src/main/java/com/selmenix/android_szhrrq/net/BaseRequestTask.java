/*
 * Base class for a network call that shows a modal loading animation while a RequestThread does
 * the work. A subclass supplies the request in buildRequest, parses the body in parseResponse, and
 * receives onSuccess or onError. execute shows the dialog first and then starts the thread. The
 * dialog is closed through dismissDialog when a handler receives message 0.
 */
package com.selmenix.android_szhrrq.net;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;

/**
 * android网络操作
 * 
 * 
 */
@SuppressLint("HandlerLeak")
public abstract class BaseRequestTask<T> {

    /**
     * Read only in showDialog; set it to false before execute to run without the dialog.
     */
    private boolean showsDialog = true;
    private Dialog dialog;
    Context context;
    boolean showLoading;
    Handler handler;

    public BaseRequestTask(Context context) {
        this.context = context;
        showLoading = true;
        // The no-argument Handler binds to the constructing thread's Looper, so the task must be
        // built on a thread that has one, usually the main thread.
        handler = new DismissHandler(this);
    }

    // 仅在showLoading为true时创建消息处理器
    public BaseRequestTask(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
        if (showLoading) {
            handler = new LoadingDismissHandler(this);
        }
    }

    public abstract WebConnectInfo buildRequest();

    public abstract void onSuccess(T body);

    public abstract void onError(String error);

    /**
     * 是否显示加载对话框
     * 
     * @param value
     */
    public void setShowsDialog(boolean value) {
        this.showsDialog = value;
    }

    public void execute() {
        showDialog();
        RequestThread task = new RequestThread(this);
        task.start();
    }

    /**
     * 显示加载动画
     */
    private void showDialog() {
        if (showsDialog) {
            // Built lazily and discarded on dismiss, so each execute after a dismissal inflates a
            // fresh dialog and restarts the animation.
            if (dialog == null) {
                dialog = new Dialog(context, R.style.loadingDialog);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_load, null);
                ImageView imgv = (ImageView) view.findViewById(R.id.dialog_loading_imgv);
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
                imgv.startAnimation(anim);
                dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            dialog.show();
        }
    }

    /**
     * 取消加载动画
     */
    final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field lets the next showDialog build a new dialog; a second dismiss
            // does nothing.
            dialog = null;
        }
    }

    /**
     * 解析响应数据
     * 
     * @param responseBody
     */
    public abstract T parseResponse(String responseBody);

}
