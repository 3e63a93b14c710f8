/*
 * Dismisses the dialog it is attached to when clicked; used as the fallback cancel-button
 * listener.
 */
package com.selmenix.android_szhrrq.util;

import android.app.Dialog;

import com.selmenix.android_szhrrq.widget.dialog.ConfirmDialogListener;

/**
 * 点击消失的监听(取消)
 *
 */
class CancelDismissListener implements ConfirmDialogListener
{
    @Override
    public void onClick(Dialog dialog, int which)
    {
        dialog.dismiss();
    }
}
