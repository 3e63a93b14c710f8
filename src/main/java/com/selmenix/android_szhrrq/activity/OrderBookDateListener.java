/*
 * Writes the date chosen in the picker into OrderBookActivity's timeEdit as yyyy-MM-dd HH:mm:ss
 * text. A new formatter is built on each call, so no SimpleDateFormat instance is shared.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.widget.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class OrderBookDateListener implements OnDateSetListener {

	final OrderBookActivity activity;

	OrderBookDateListener(OrderBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(Date date) {
		SimpleDateFormat date_sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 格式化时间
		activity.timeEdit.setText(DateUtils.formatDate(date_sdf, date));
	}
}
