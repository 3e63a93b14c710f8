/*
 * Click listener that reads NetDotActivity's contact-number text at click time and starts a dial
 * intent with it.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 网点电话点击: opens the dialler with the net dot's contact number filled in.
 */
class PopupClickListener implements View.OnClickListener {
	final NetDotActivity activity;

	PopupClickListener(NetDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String tel = activity.popupContactTelText.getText().toString();
		// ACTION_DIAL fills the dialler without placing the call, so no call permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		activity.startActivity(intent);
	}
}
