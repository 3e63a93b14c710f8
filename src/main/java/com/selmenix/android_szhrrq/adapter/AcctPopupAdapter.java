/*
 * Fills popup list rows with each account's consumer name, reusing inflated rows through a holder
 * stored as the view's tag.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.AcctInfo;

import java.util.List;

/**
 * 弹出框用户列表
 */
public class AcctPopupAdapter extends BaseListAdapter<AcctInfo> {

	public AcctPopupAdapter(Context context, List<AcctInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView already carries its AcctPopupViewHolder tag, so the layout is
		// inflated and its text view looked up only for brand-new rows.
		AcctPopupViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_user_popup_item, null);
			holder = new AcctPopupViewHolder();
			holder.nameTxt = (TextView) convertView
					.findViewById(R.id.popup_name_item_txt);
			convertView.setTag(holder);
		} else {
			holder = (AcctPopupViewHolder) convertView.getTag();
		}

		// With a null list or a null entry the text is not set, so a recycled row keeps whatever
		// name it showed before.
		if (dataList != null && dataList.get(position) != null) {
			holder.nameTxt.setText(dataList.get(position).getConsName());
		}

		return convertView;
	}
}
