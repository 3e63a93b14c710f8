/*
 * Caches the name text, status icon and remarks text of one detail row.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SecuDetailViewHolder {
	public TextView nameText;
	public ImageView typeImage;
	public TextView remarksText;
}
