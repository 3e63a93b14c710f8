/*
 * Holds the single text view of one address row for reuse.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

class AddressViewHolder {
	public TextView addressTxt;
}
