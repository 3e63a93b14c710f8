/*
 * Caches a message row's container, title, date, content and delete-area views for reuse.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class MessageViewHolder {
	public LinearLayout layout;
	public TextView titleTxt;
	public TextView dateTxt;
	public TextView contentTxt;
	public LinearLayout deleteLayout;
}
