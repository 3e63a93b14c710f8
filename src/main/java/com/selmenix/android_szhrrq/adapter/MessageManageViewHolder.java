/*
 * Holds the type-name text and the subscription checkbox of one row.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class MessageManageViewHolder {
	public TextView titleTxt;
	public CheckBox checkBox;
}
