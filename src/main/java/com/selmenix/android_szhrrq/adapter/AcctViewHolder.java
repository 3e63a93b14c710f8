package com.selmenix.android_szhrrq.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the text, layout and icon views of one account row so recycled rows skip lookups.
 */
class AcctViewHolder {
	public LinearLayout layout;
	public TextView nameTxt;
	public TextView typeTxt;
	public TextView phoneTxt;
	public TextView timeTxt;
	public TextView addressTxt;
	public ImageView iconImg;
	
	final AcctInfoAdapter owner;

	AcctViewHolder(AcctInfoAdapter owner) {
		this.owner = owner;
	}
}
