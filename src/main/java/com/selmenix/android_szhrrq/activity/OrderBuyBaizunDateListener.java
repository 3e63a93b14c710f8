/*
 * Writes the date chosen in the picker into OrderBuyBaizunActivity's buyTimeEdit as yyyy-MM-dd
 * text with no time part. OrderBuyBaizunRequestTask later sends that text as intentTime.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.widget.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class OrderBuyBaizunDateListener implements OnDateSetListener {

	final OrderBuyBaizunActivity activity;

	OrderBuyBaizunDateListener(OrderBuyBaizunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(Date date) {
		SimpleDateFormat date_sdf = new SimpleDateFormat("yyyy-MM-dd"); // 格式化时间
		activity.buyTimeEdit.setText(DateUtils.formatDate(date_sdf, date));
	}
}
