/*
 * Caches the name text and result-column container of one comparison detail row.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CompareSecuDetailViewHolder {
	public TextView nameText;
	public LinearLayout contentLayout;
}
