/*
 * Caches the type text and nested detail list of one comparison item row.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

import com.selmenix.android_szhrrq.widget.ChildListView;

class CompareSecuItemViewHolder {
	public TextView nameText;
	public ChildListView detailList;
}
