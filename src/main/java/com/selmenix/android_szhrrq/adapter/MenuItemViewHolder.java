/*
 * Caches the icon, both divider lines and the name text of one menu cell.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemViewHolder {

	public ImageView iconImage;
	public ImageView horizontalLine;
	public ImageView verticalLine;
	public TextView nameText;
}
