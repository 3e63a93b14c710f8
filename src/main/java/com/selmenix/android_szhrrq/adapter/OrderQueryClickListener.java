/*
 * Click handler for an order-query row. It opens OrderBookActivity with the chosen order and the
 * query type as extras, starting it through the hosting activity's start_Activity.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Intent;
import android.view.View;

import com.selmenix.android_szhrrq.activity.BaizunOrderQueryActivity;
import com.selmenix.android_szhrrq.activity.OrderBookActivity;
import com.selmenix.android_szhrrq.domain.BaizunOrderQueryInfo;

/**
 * 功能描述： 百尊服务--订单查询详情监听事件
 */
class OrderQueryClickListener implements android.view.View.OnClickListener {

	final BaizunOrderQueryAdapter adapter;

	private BaizunOrderQueryInfo orderInfo;

	private String queryType;

	public OrderQueryClickListener(BaizunOrderQueryAdapter adapter,
			BaizunOrderQueryInfo orderInfo, String queryType) {
		super();
		this.adapter = adapter;
		this.orderInfo = orderInfo;
		this.queryType = queryType;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, OrderBookActivity.class);
		intent.putExtra(BaizunOrderQueryInfo.SER_KEY, orderInfo);
		intent.putExtra("type", queryType);

		// The cast requires the adapter's context to be the order-query activity itself. Any other
		// context throws ClassCastException on click.
		BaizunOrderQueryActivity parent = (BaizunOrderQueryActivity) adapter.context;
		parent.start_Activity(intent);

	}
}
