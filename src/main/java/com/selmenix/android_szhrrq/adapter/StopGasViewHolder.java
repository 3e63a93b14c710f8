/*
 * Caches the six text views of a gas-stop row: type, time, area, reason, day and date.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

class StopGasViewHolder {
	public TextView stopTypeTxt;
	public TextView stopTimeTxt;
	public TextView stopAreaTxt;
	public TextView stopReasonTxt;
	public TextView dayTxt;
	public TextView dateTxt;
}
