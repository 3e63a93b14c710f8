/*
 * The fields are package-private and carry no logic; code in this package assigns and reads them,
 * and each stays null until assigned.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

/**
 * Holds the ten text views of one order-record row.
 */
class BaizunOrderBookViewHolder {
	TextView orderNoTxt;
	TextView buyTimeTxt;
	TextView buyPositionTxt;
	TextView customerNameTxt;
	TextView productTypeTxt;
	TextView productNoTxt;
	TextView orderTypeTxt;
	TextView orderStateTxt;
	TextView contactNameTxt;
	TextView contactTelTxt;
}
