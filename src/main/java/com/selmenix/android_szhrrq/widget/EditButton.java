/*
 * Tracks a set of EditTexts with one shared TextWatcher and works out the enabled state again
 * after each edit. bindEditTexts takes the watcher off the old inputs before adding it to the new
 * ones, then checks the state once.
 */
package com.selmenix.android_szhrrq.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

/**
 * A submit button that is enabled only while every bound input holds text.
 */
public class EditButton extends Button {

	/** The inputs bound by the last bindEditTexts call. */
	private EditText[] edits = new EditText[0];

	/** One watcher shared by all bound inputs; any change re-checks all of them. */
	private final TextWatcher watcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Runs after every edit of any bound input, so emptying a single field disables the
			// button at once.
			updateEnabled();
		}
	};

	public EditButton(Context context) {
		super(context);
	}

	public EditButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Binds the inputs that must all be filled before the button can be pressed. A later call
	 * replaces the earlier binding, so binding the same inputs again adds no second watcher. The
	 * state is checked at once.
	 */
	public void bindEditTexts(EditText... editTexts) {
		// Taking the watcher off first stops old inputs from toggling the button after a rebind.
		for (EditText edit : edits) {
			edit.removeTextChangedListener(watcher);
		}
		// The varargs array is stored as passed. With no inputs the loop in updateEnabled finds
		// none empty, so the button stays enabled.
		edits = editTexts;
		for (EditText edit : edits) {
			edit.addTextChangedListener(watcher);
		}
		updateEnabled();
	}

	/**
	 * Enabled while no bound input is empty.
	 */
	private void updateEnabled() {
		for (EditText edit : edits) {
			// Whitespace counts as text: only a length of zero disables the button.
			if (edit.getText().length() == 0) {
				setEnabled(false);
				return;
			}
		}
		setEnabled(true);
	}
}
