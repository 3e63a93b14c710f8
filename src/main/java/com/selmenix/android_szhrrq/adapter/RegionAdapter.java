/*
 * Lists region entries stored as maps and shows the name key chosen by the tab's type: provName,
 * cityName, countName, streetName or villageName for types 0 to 4.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.TabInfo;

import java.util.List;
import java.util.Map;

/**
 * 地址列表
 */
public class RegionAdapter extends BaseListAdapter<Map> {
	private TabInfo tabInfo;

	/**
	 * Stays 0 when tabInfo is null, so such an adapter shows the provName key.
	 */
	private int type;

	public RegionAdapter(Context context, List<Map> list, TabInfo tabInfo) {
		super(context, list);

		if (tabInfo != null) {
			type = tabInfo.getType();
		}
		this.tabInfo = tabInfo;
	}

	public TabInfo getTabInfo() {
		return tabInfo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegionViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_address_item, null);
			holder = new RegionViewHolder();
			holder.addressTxt = (TextView) convertView
					.findViewById(R.id.item_address_address_txt);
			convertView.setTag(holder);
		} else {
			holder = (RegionViewHolder) convertView.getTag();
		}

		// Type 2, for example, reads item.get("countName"); a type outside 0 to 4, a missing key
		// or a skipped entry leaves value null, and the concatenation below then displays "null".
		String value = null;
		if (dataList != null && position < dataList.size()
				&& dataList.get(position) != null) {
			Map item = dataList.get(position);
			switch (type) {
			case 0:
				// The cast expects the map value to be a String; any other type throws
				// ClassCastException.
				value = (String) item.get("provName");
				break;

			case 1:
				value = (String) item.get("cityName");
				break;
			case 2:
				value = (String) item.get("countName");
				break;
			case 3:
				value = (String) item.get("streetName");
				break;
			case 4:
				value = (String) item.get("villageName");
				break;
			}
		}

		holder.addressTxt.setText("" + value);

		return convertView;
	}

}
