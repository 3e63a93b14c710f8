/*
 * Caches the date, year, name and phone texts plus the report and comment buttons of one record
 * row.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.Button;
import android.widget.TextView;

class RecordViewHolder {
	public TextView dateText;
	public TextView yearText;
	public TextView nameText;
	public TextView phoneText;
	public Button reportButton;
	public Button commentButton;
}
