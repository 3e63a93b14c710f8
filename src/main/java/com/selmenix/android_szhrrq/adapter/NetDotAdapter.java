/*
 * Shows service outlets from a list of NetDotInfo, with address, contact phone and opening time on
 * each row. It extends BaseAdapter directly, keeps its own list and context, and reuses inflated
 * rows through a holder in the view tag.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.NetDotInfo;

import java.util.List;

/**
 * 营业网点列表适配器，知道数据列表，并对其进行显示
 */
public class NetDotAdapter extends BaseAdapter {

	private List<NetDotInfo> dataList;

	private Context context;

	/**
	 * The list is kept by reference, so changes made to it appear after notifyDataSetChanged.
	 */
	public NetDotAdapter(Context context, List<NetDotInfo> dataList) {
		this.dataList = dataList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// getCount reads dataList.size() directly, so the list passed to the constructor must not
		// be null.
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NetDotViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_net_dot_list_item, null);
			holder = new NetDotViewHolder();
			holder.addressTxt = (TextView) convertView
					.findViewById(R.id.net_dot_list_item_address_txt);
			holder.phoneTxt = (TextView) convertView
					.findViewById(R.id.net_dot_list_item_phone_txt);
			holder.timeTxt = (TextView) convertView
					.findViewById(R.id.net_dot_list_item_time_txt);
			convertView.setTag(holder);
		} else {
			holder = (NetDotViewHolder) convertView.getTag();
		}

		// Values are bound without checks, so each position must hold a non-null entry.
		holder.addressTxt.setText(dataList.get(position).getDetailAddr());
		holder.phoneTxt.setText(dataList.get(position).getContactTel());
		holder.timeTxt.setText(dataList.get(position).getOpenTime());
		return convertView;
	}

}
