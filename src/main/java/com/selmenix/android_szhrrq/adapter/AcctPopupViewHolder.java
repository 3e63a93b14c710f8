/*
 * Caches the name text view of one popup account row for reuse.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

public class AcctPopupViewHolder {
	TextView nameTxt;
}
