/*
 * Caches one city row's name and letter-header text views for reuse.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

public class CityViewHolder {

	TextView nameText;
	TextView letterText;
}
