/*
 * Binds a list of BillDetailInfo records to rows of listview_bill_detail_item, one row per record,
 * showing type, size, last and current month readings and gas amount. getCount and getItem read
 * straight from the list passed in. getView reuses recycled rows by keeping their TextViews in a
 * BillDetailViewHolder stored as the view tag.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.BillDetailInfo;

import java.util.List;

/**
 * 功能描述：资料信息详情自定义适配器
 * 
 */
public class BillDetailAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Kept as given, not copied, and must be non-null because getCount calls size() on it.
	 */
	private List<BillDetailInfo> bills;

	public BillDetailAdapter(Context context,List<BillDetailInfo> bills) {
		super();
		this.bills = bills;
		this.context = context;
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int position) {
		return bills.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillDetailViewHolder holder = null;
		// Only a fresh row is inflated and has its five TextViews looked up. A recycled row gets
		// them back from its tag, which saves one findViewById per field on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_bill_detail_item, null);
			holder = new BillDetailViewHolder();
			
			holder.typeText = (TextView) convertView.findViewById(R.id.bill_detail_item_type_txt);
			holder.sizeText = (TextView) convertView.findViewById(R.id.bill_detail_item_size_txt);
			holder.lastMonthDataText = (TextView) convertView.findViewById(R.id.bill_detail_item_last_month_data_txt);
			holder.monthDataText = (TextView) convertView.findViewById(R.id.bill_detail_item_month_data_txt);
			holder.gasText = (TextView) convertView.findViewById(R.id.bill_detail_item_month_gas_txt);
			// The else branch depends on this tag: it casts getTag() back to the holder for reused
			// rows.
			convertView.setTag(holder);
		} else {
			holder = (BillDetailViewHolder) convertView.getTag();
		}
		//填充数据
		holder.typeText.setText(bills.get(position).getType());
		// All five fields are overwritten on each bind, so a recycled row keeps no text from its
		// earlier record. The position must lie in 0..size-1, or get throws.
		holder.sizeText.setText(bills.get(position).getSize());
		holder.lastMonthDataText.setText(bills.get(position).getLastMonthData());
		holder.monthDataText.setText(bills.get(position).getMonthData());
		holder.gasText.setText(bills.get(position).getGas());
		
		return convertView;
	}

}
