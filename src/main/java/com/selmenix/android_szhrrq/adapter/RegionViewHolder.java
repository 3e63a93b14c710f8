/*
 * Holds the single name text view of one region row.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

class RegionViewHolder {
	public TextView addressTxt;
}
