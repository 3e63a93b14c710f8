/*
 * Lists BaizunUserInfo entries by consumer name in address-item rows, inflating a row only when no
 * recycled view is supplied.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.BaizunUserInfo;

import java.util.List;

/**
 * 地址列表
 */
public class AddressAdapter extends BaseListAdapter<BaizunUserInfo> {
	public AddressAdapter(Context context, List<BaizunUserInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_address_item, null);
			holder = new AddressViewHolder();
			holder.addressTxt = (TextView) convertView
					.findViewById(R.id.item_address_address_txt);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}

		// The bounds and null checks let the list be shorter than expected or hold null entries
		// without throwing; in those cases the text is not set and a recycled row keeps its
		// earlier address.
		if (dataList != null && position < dataList.size()
				&& dataList.get(position) != null) {
			holder.addressTxt.setText(dataList.get(position).getConsName());
		}

		return convertView;
	}

}
