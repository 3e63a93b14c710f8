/*
 * Holds the title text view of one added-value row for reuse.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

class AddValueViewHolder {
	public TextView titleTxt;
}
