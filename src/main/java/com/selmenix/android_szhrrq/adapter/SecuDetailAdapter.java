/*
 * Lists CheckSecuDetailInfo entries as numbered rows with a name, a status icon and remarks.
 * Entries flagged as a hidden trouble are drawn in orange with the checked icon; the rest use the
 * tab_gray colour with the unchecked icon. Row views are inflated once and reused through a
 * SecuDetailViewHolder.
 */
package com.selmenix.android_szhrrq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CheckSecuDetailInfo;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class SecuDetailAdapter extends BaseListAdapter<CheckSecuDetailInfo> {

	public SecuDetailAdapter(Context context, List<CheckSecuDetailInfo> list) {
		super(context, list);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SecuDetailViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_check_secu_detail_item, null);
			holder = new SecuDetailViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.item_check_secu_detail_name_txt);
			holder.typeImage = (ImageView) convertView.findViewById(R.id.item_check_secu_detail_detail_type_imgv);
			holder.remarksText = (TextView) convertView.findViewById(R.id.item_check_secu_detail_remarks_txt);
			convertView.setTag(holder);
		} else {
			holder = (SecuDetailViewHolder) convertView.getTag();
		}
		// A null list, an out-of-range position or a null entry leaves the row as it is.
		if (list != null && position < list.size() && list.get(position) != null) {
			CheckSecuDetailInfo item = list.get(position);
			// Numbering starts at 1: position 0 with the name Valve shows as 1、Valve.
			holder.nameText.setText((position + 1) + "、" + item.getSecuItemName());
			// Both branches set all three views, so a recycled row does not keep another entry's
			// colour or icon.
			if ("1".equals(item.getIsHiddenTrouble())) {
				holder.nameText.setTextColor(context.getResources().getColor(R.color.orange));
				holder.typeImage.setBackgroundResource(R.drawable.checked);
				holder.remarksText.setTextColor(context.getResources().getColor(R.color.orange));
			} else {
				holder.nameText.setTextColor(context.getResources().getColor(R.color.tab_gray));
				holder.typeImage.setBackgroundResource(R.drawable.uncheck);
				holder.remarksText.setTextColor(context.getResources().getColor(R.color.tab_gray));
			}
			holder.remarksText.setText(item.getSecuDetail());
		}
		return convertView;
	}
}
