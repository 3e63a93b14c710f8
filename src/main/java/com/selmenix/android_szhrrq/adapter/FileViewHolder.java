/*
 * Caches the icon and name views of one file-browser row.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class FileViewHolder {
	ImageView iconImage;
	TextView nameText;
}
