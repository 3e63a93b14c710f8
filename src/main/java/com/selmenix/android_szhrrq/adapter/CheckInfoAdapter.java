/*
 * Shows check records from the inherited list as rows of listview_check_info_item, giving each its
 * time span and its range. Recycled rows reuse the TextViews cached in a CheckInfoViewHolder.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CheckInfo;

import java.util.List;

/**
 * 功能描述：自定义检查资料适配器
 * 
 */
public class CheckInfoAdapter extends BaseListAdapter<CheckInfo> {

	public CheckInfoAdapter(Context context, List<CheckInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckInfoViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
			        R.layout.listview_check_info_item, null);
			holder = new CheckInfoViewHolder();
			
			holder.checkTimeText = (TextView) convertView
			        .findViewById(R.id.check_info_item_check_time_txt);
			holder.positionText = (TextView) convertView
			        .findViewById(R.id.check_info_item_check_position_txt);
			convertView.setTag(holder);
		} else {
			holder = (CheckInfoViewHolder) convertView.getTag();
		}
		//填充数据
		CheckInfo info = list.get(position);
		// Begin and end are joined by a tilde, so begin 08:00 and end 10:00 give 08:00~10:00.
		// String concatenation makes a null end appear as the text null.
		holder.checkTimeText.setText(info.getBgnTime() + "~" +info.getEndTime());
		holder.positionText.setText(info.getScRange());
		
		return convertView;
	}
}
