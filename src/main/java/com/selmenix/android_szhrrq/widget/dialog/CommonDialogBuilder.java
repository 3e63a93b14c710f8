/*
 * Collects a title, a message and up to two button texts with their listeners through setters,
 * then builds the dialog's view tree in code: a padded vertical layout with a bold title, the
 * message, and a button row aligned to the end. The builder keeps no reference to the dialogs it
 * builds, so each build call makes and shows a new dialog with the same settings.
 */
package com.selmenix.android_szhrrq.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a CommonDialog: title on top, message below, then the negative (left) and positive
 * (right) buttons. build() also shows the dialog.
 */
public class CommonDialogBuilder {

	private final Activity activity;
	private String title;
	private String message;
	private String positiveText;
	private ConfirmDialogListener positiveListener;
	private String negativeText;
	private ConfirmDialogListener negativeListener;

	public CommonDialogBuilder(Activity activity) {
		this.activity = activity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPositiveButton(String text, ConfirmDialogListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
	}

	public void setNegativeButton(String text, ConfirmDialogListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
	}

	/**
	 * Builds the dialog and shows it. A button is added only when its text was set; pressing it
	 * calls its listener with the dialog and DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
	 */
	public CommonDialog build() {
		final CommonDialog dialog = new CommonDialog(activity);
		// 16dp in pixels, used for the outer padding and for the gap above and below the message.
		int padding = dp(16);

		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding);

		TextView titleText = new TextView(activity);
		// A null title or message leaves its text view empty, but the view stays in the layout.
		titleText.setText(title);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleText.setTypeface(Typeface.DEFAULT_BOLD);
		root.addView(titleText);

		TextView messageText = new TextView(activity);
		messageText.setText(message);
		messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		messageText.setPadding(0, padding, 0, padding);
		root.addView(messageText);

		LinearLayout buttons = new LinearLayout(activity);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		// Gravity.END pushes the buttons to the trailing edge of the row.
		buttons.setGravity(Gravity.END);
		addButton(buttons, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
		addButton(buttons, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
		root.addView(buttons);

		dialog.setContentView(root);
		dialog.show();
		return dialog;
	}

	private void addButton(LinearLayout buttons, final CommonDialog dialog, String text,
			final ConfirmDialogListener listener, final int which) {
		// Null text skips the button entirely, and its listener is then never used.
		if (text == null) {
			return;
		}
		Button button = new Button(activity);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is called without a null check, so every button with text needs a
				// listener; the dialog is not dismissed here.
				listener.onClick(dialog, which);
			}
		});
		buttons.addView(button);
	}

	private int dp(float dp) {
		// Rounds to the nearest pixel: 16dp at density 2 gives 32px.
		return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
	}
}
