/*
 * Caches the location header and the six text views of one bill row.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class GasBillViewHolder {
	public RelativeLayout locationLayout;
	public TextView locationText;
	public TextView totalGasText;
	public TextView beginTimeText;
	public TextView endTimeText;
	public TextView lastReadText;
	public TextView thisReadText;
}
