/*
 * Shows each AddValueInfo title in a row of the service-promise item layout, reusing rows through
 * a holder kept in the view tag.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.AddValueInfo;

import java.util.List;

public class AddValueAdapter extends BaseListAdapter<AddValueInfo> {

	public AddValueAdapter(Context context, List<AddValueInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddValueViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_service_promise_item, null);
			holder = new AddValueViewHolder();
			holder.titleTxt = (TextView) convertView
					.findViewById(R.id.service_promise_item_title_txt);
			convertView.setTag(holder);
		} else {
			holder = (AddValueViewHolder) convertView.getTag();
		}

		// Concatenating with an empty string turns a null title into the text "null" rather than
		// passing null to setText; the list and the entry themselves must be non-null.
		holder.titleTxt.setText("" + dataList.get(position).getTitle());

		return convertView;
	}

}
