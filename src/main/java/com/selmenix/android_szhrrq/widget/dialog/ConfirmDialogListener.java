/*
 * One-method callback that CommonDialogBuilder binds to each button it adds, passing the dialog
 * that owns the button.
 */
package com.selmenix.android_szhrrq.widget.dialog;

import android.app.Dialog;

/**
 * Receives a press of a CommonDialog button. which is DialogInterface.BUTTON_POSITIVE or
 * BUTTON_NEGATIVE. The dialog stays open until the listener dismisses it.
 */
public interface ConfirmDialogListener {
	void onClick(Dialog dialog, int which);
}
