/*
 * Dialog subclass that removes the system title bar in its constructor, which runs before
 * CommonDialogBuilder sets the content, as that window feature requires.
 */
package com.selmenix.android_szhrrq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The app's alert dialog: a title, a message and one or two buttons, set up and shown by
 * CommonDialogBuilder.
 */
public class CommonDialog extends Dialog {

	public CommonDialog(Context context) {
		super(context);
		// The title is part of the content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
