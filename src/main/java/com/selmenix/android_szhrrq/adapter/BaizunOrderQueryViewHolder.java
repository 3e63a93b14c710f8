/*
 * The fields are package-private and carry no logic; code in this package assigns and reads them,
 * and each stays null until assigned.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one order-query row: seven text views, the two action groups and their five
 * buttons.
 */
class BaizunOrderQueryViewHolder {
	LinearLayout sendLayout;
	LinearLayout installLayout;
	TextView orderNoTxt;
	TextView buyTimeTxt;
	TextView buyPositionTxt;
	TextView customerNameTxt;
	TextView productTypeTxt;
	TextView productNoTxt;
	TextView orderStateTxt;
	Button sendBtn;
	Button sendInstallBtn;
	Button installBtn;
	Button repairBtn;
	Button backBtn;
}
