/*
 * Shows each MsgReleInfo title in a service-promise row, inflating the layout once per row view
 * and reusing it through the holder in its tag.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.MsgReleInfo;

import java.util.List;

public class ServicePromiseAdapter extends BaseListAdapter<MsgReleInfo> {

	public ServicePromiseAdapter(Context context, List<MsgReleInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServicePromiseViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_service_promise_item, null);
			holder = new ServicePromiseViewHolder();
			holder.titleTxt = (TextView) convertView
					.findViewById(R.id.service_promise_item_title_txt);
			convertView.setTag(holder);
		} else {
			holder = (ServicePromiseViewHolder) convertView.getTag();
		}

		// Position must index a non-null entry, since nothing checks it; a null title shows as
		// "null" through the string concatenation.
		holder.titleTxt.setText("" + dataList.get(position).getTitle());

		return convertView;
	}

}
