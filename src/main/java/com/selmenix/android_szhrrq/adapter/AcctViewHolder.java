/*
 * Caches the container, text views and icon of one account row, so recycled rows skip repeated
 * view lookups.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AcctViewHolder {
	public LinearLayout layout;
	public TextView nameTxt;
	public TextView acctNoTxt;
	public TextView moneyTxt;
	public TextView typeTxt;
	public TextView addressTxt;
	public ImageView iconImg;
}
