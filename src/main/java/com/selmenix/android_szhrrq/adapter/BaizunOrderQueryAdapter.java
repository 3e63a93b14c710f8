/*
 * Binds each BaizunOrderQueryInfo to an order row and decides which action areas show from the
 * numeric order status. Every bind first hides the send and install layouts and shows the install
 * button, then the status switch reveals at most one layout, so recycled rows never carry another
 * order's visibility. Each of the five buttons gets a fresh OrderQueryClickListener tied to this
 * adapter, the row's info and the action label it stands for.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.BaizunOrderQueryInfo;
import com.selmenix.android_szhrrq.util.Logger;

import java.util.List;

/**
 * @function 燃气具订单查询列表适配器
 */
public class BaizunOrderQueryAdapter extends
		BaseListAdapter<BaizunOrderQueryInfo> {
	public BaizunOrderQueryAdapter(Context context,
			List<BaizunOrderQueryInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaizunOrderQueryViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_baizun_order_query_item, null);
			holder = new BaizunOrderQueryViewHolder();
			holder.sendLayout = (LinearLayout) convertView
					.findViewById(R.id.item_baizun_order_query_send_lilayout);
			holder.installLayout = (LinearLayout) convertView
					.findViewById(R.id.item_baizun_order_query_install_lilayout);
			holder.orderNoTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_query_order_no_txt);
			holder.buyTimeTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_query_buy_time_txt);
			holder.buyPositionTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_query_buy_position_txt);
			holder.customerNameTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_query_customer_name_txt);
			holder.productTypeTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_query_product_type_txt);
			holder.productNoTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_query_product_no_txt);
			holder.orderStateTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_query_order_state_txt);
			holder.sendBtn = (Button) convertView
					.findViewById(R.id.item_baizun_order_query_send_btn);
			holder.sendInstallBtn = (Button) convertView
					.findViewById(R.id.item_baizun_order_query_send_install_btn);
			holder.installBtn = (Button) convertView
					.findViewById(R.id.item_baizun_order_query_install_btn);
			holder.repairBtn = (Button) convertView
					.findViewById(R.id.item_baizun_order_query_repair_btn);
			holder.backBtn = (Button) convertView
					.findViewById(R.id.item_baizun_order_query_back_btn);
			convertView.setTag(holder);
		} else {
			holder = (BaizunOrderQueryViewHolder) convertView.getTag();
		}

		// The reset must come before the status check because a recycled row may still show
		// layouts set for an earlier order.
		holder.sendLayout.setVisibility(View.GONE);
		holder.installLayout.setVisibility(View.GONE);
		holder.installBtn.setVisibility(View.VISIBLE);

		// No bounds check here, so position must index an existing entry in dataList.
		BaizunOrderQueryInfo info = dataList.get(position);
		if (info != null) {
			holder.orderNoTxt.setText(info.getOrderNo());
			holder.buyTimeTxt.setText(info.getPurchaseTime());
			holder.buyPositionTxt.setText(info.getPurchaseWeb());
			holder.customerNameTxt.setText(info.getCustName());
			holder.productTypeTxt.setText(info.getProdTypeName());
			holder.productNoTxt.setText(info.getProdModel());
			holder.orderStateTxt.setText(info.getOrderDtlStatName());

			// 根据订单状态判断订单执行处理
			int orderStatus = -1;
			// orderStatus stays -1 when the status string is null or not an integer; the exception
			// is only logged, and -1 matches no case below.
			try {
				orderStatus = Integer.parseInt(info.getOrderDtlStat());
			} catch (Exception e) {
				Logger.logException(e);
			}

			// Status 1 shows the send layout; 2 and 3 show the install layout; 4 shows the install
			// layout with its install button hidden; any other value, e.g. 5 or -1, leaves both
			// layouts hidden.
			switch (orderStatus) {
			case 1:
				holder.sendLayout.setVisibility(View.VISIBLE);
				break;
			case 2:
			case 3:
				holder.installLayout.setVisibility(View.VISIBLE);
				break;
			case 4:
				holder.installBtn.setVisibility(View.GONE);
				holder.installLayout.setVisibility(View.VISIBLE);
				break;
			}
		}

		// Listeners are set on every bind, replacing those from the row's previous use, and each
		// receives info as it is, null included.
		holder.sendBtn.setOnClickListener(new OrderQueryClickListener(this, info,
				"送货"));
		holder.sendInstallBtn.setOnClickListener(new OrderQueryClickListener(
				this, info, "送货安装"));
		holder.installBtn.setOnClickListener(new OrderQueryClickListener(this, info,
				"安装"));
		holder.repairBtn.setOnClickListener(new OrderQueryClickListener(this, info,
				"维修"));
		holder.backBtn.setOnClickListener(new OrderQueryClickListener(this, info,
				"退换货"));

		return convertView;
	}

}
