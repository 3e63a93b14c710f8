/*
 * Holds the title text view of one service-promise row.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

class ServicePromiseViewHolder {
	public TextView titleTxt;
}
