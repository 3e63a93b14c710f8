/*
 * Builds confirm-only and confirm/cancel dialogs on an activity with fixed button labels. When a
 * caller passes no listener, it puts in a listener that only dismisses the dialog.
 */
package com.selmenix.android_szhrrq.util;

import android.app.Activity;

import com.selmenix.android_szhrrq.widget.dialog.CommonDialog;
import com.selmenix.android_szhrrq.widget.dialog.CommonDialogBuilder;
import com.selmenix.android_szhrrq.widget.dialog.ConfirmDialogListener;

/**
 * 对话框的工具类
 *
 */
public class DialogUtils
{
    /**
     * 只有一个确定按钮
     *
     * @param act
     * @param title
     * @param message
     * @param confirmListener
     * @return
     */
    public static CommonDialog showConfirmDialog(Activity act, String title, String message, ConfirmDialogListener confirmListener)
    {
        CommonDialog dialog = null;
        // Returns null without building anything when the activity is null or finishing, so
        // callers must check the result.
        if (act == null || act.isFinishing())
        {
            return dialog;
        }
        
        CommonDialogBuilder builder = new CommonDialogBuilder(act);
        builder.setTitle(title);
        builder.setMessage(message);
        // With no listener given, the positive button just dismisses the dialog.
        if (confirmListener == null)
        {
            confirmListener = new DismissClickListener();
        }
        builder.setPositiveButton("确定", confirmListener);
        dialog = builder.build();
        
        return dialog;
    }
    
    /**
     * 带确定，取消按钮
     *
     * @param act
     * @param title
     * @param message
     * @param confirmListener
     * @return
     */
    public static CommonDialog showConfirmCancelDialog(Activity act, String title, String message, ConfirmDialogListener confirmListener,
        ConfirmDialogListener cancelListener)
    {
        CommonDialog dialog = null;
        if (act == null || act.isFinishing())
        {
            return dialog;
        }
        
        CommonDialogBuilder builder = new CommonDialogBuilder(act);
        builder.setTitle(title);
        builder.setMessage(message);
        
        // Each null listener is replaced separately, so a caller may supply just one of the two.
        if (confirmListener == null)
        {
            confirmListener = new ConfirmDismissListener();
        }
        
        if (cancelListener == null)
        {
            cancelListener = new CancelDismissListener();
        }
        
        builder.setPositiveButton("确定", confirmListener);
        builder.setNegativeButton("取消", cancelListener);
        dialog = builder.build();
        return dialog;
    }
    
}
