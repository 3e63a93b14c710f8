/*
 * Binds each BaizunOrderBookInfo to a row of ten text fields: order number, purchase time and
 * outlet, customer, product type and model, appeal type, status name, and business contact name
 * and phone. A new row is inflated and its views looked up once, then the holder is stored as the
 * tag so recycled rows reuse it.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.BaizunOrderBookInfo;

import java.util.List;

public class BaizunOrderBookAdapter extends
		BaseListAdapter<BaizunOrderBookInfo> {
	public BaizunOrderBookAdapter(Context context,
			List<BaizunOrderBookInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaizunOrderBookViewHolder holder;
		// The ten findViewById calls run only on first inflation; each later bind of a recycled
		// row costs just a tag read.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_baizun_order_book_item, null);
			holder = new BaizunOrderBookViewHolder();
			holder.orderNoTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_order_no_txt);
			holder.buyTimeTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_buy_time_txt);
			holder.buyPositionTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_buy_position_txt);
			holder.customerNameTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_customer_name_txt);
			holder.productTypeTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_product_type_txt);
			holder.productNoTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_product_no_txt);
			holder.orderTypeTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_order_type_txt);
			holder.orderStateTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_order_state_txt);
			holder.contactNameTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_contact_name_txt);
			holder.contactTelTxt = (TextView) convertView
					.findViewById(R.id.item_baizun_order_book_contact_tel_txt);
			convertView.setTag(holder);
		} else {
			holder = (BaizunOrderBookViewHolder) convertView.getTag();
		}

		// The entry is read without a bounds check, so position must lie inside dataList; a null
		// entry skips every setText, leaving a recycled row showing the previous order's fields.
		BaizunOrderBookInfo info = dataList.get(position);
		if (info != null) {
			// Each getter's string goes straight to setText, and TextView shows a null value as an
			// empty field.
			holder.orderNoTxt.setText(info.getOrderNo());
			holder.buyTimeTxt.setText(info.getPurchaseTime());
			holder.buyPositionTxt.setText(info.getPurchaseWeb());
			holder.customerNameTxt.setText(info.getCustName());
			holder.productTypeTxt.setText(info.getProdTypeName());
			holder.productNoTxt.setText(info.getProdModel());
			holder.orderTypeTxt.setText(info.getAppealType());
			holder.orderStateTxt.setText(info.getOrderDtlStatName());
			holder.contactNameTxt.setText(info.getBusiContactName());
			holder.contactTelTxt.setText(info.getBusiContactTel());
		}

		return convertView;
	}

}
