/*
 * Binds gas-stop notices to rows showing type, time span, area and reason, plus a separate day and
 * date cut from the start time. Times containing "-" are split into those parts, while other times
 * are shown whole.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.StopGasInfo;

import java.util.List;

/**
 * @function 停气信息适配器，继承自BaseListAdapter
 */
public class StopGasAdapter extends BaseListAdapter<StopGasInfo> {

	public StopGasAdapter(Context context, List<StopGasInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StopGasViewHolder holder;
		String bgnTime;
		String endTime;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_stop_gas_info_item, null);
			holder = new StopGasViewHolder();
			holder.stopTimeTxt = (TextView) convertView
					.findViewById(R.id.stop_gas_info_item_stop_time_txt);
			holder.stopTypeTxt = (TextView) convertView
					.findViewById(R.id.stop_gas_info_item_stop_type_txt);
			holder.stopAreaTxt = (TextView) convertView
					.findViewById(R.id.stop_gas_info_item_stop_area_txt);
			holder.stopReasonTxt = (TextView) convertView
					.findViewById(R.id.stop_gas_info_item_stop_reason_txt);
			holder.dayTxt = (TextView) convertView
					.findViewById(R.id.stop_gas_info_item_day_txt);
			holder.dateTxt = (TextView) convertView
					.findViewById(R.id.stop_gas_info_item_date_txt);
			convertView.setTag(holder);
		} else {
			holder = (StopGasViewHolder) convertView.getTag();
		}

		// 停气类型
		holder.stopTypeTxt.setText(dataList.get(position).getGasStopType());
		// 停气时间
		bgnTime = dataList.get(position).getBgnTime();
		endTime = dataList.get(position).getEndTime();
		// The split needs "-" in both times; the start time then also needs a space after its last
		// "-" for the day substring.
		if (bgnTime.indexOf("-") != -1 && endTime.indexOf("-") != -1) {
			// For a start time shaped yyyy-MM-dd HH:mm, the span drops the year and shows MM-dd
			// HH:mm至MM-dd HH:mm.
			holder.stopTimeTxt.setText(bgnTime.substring(bgnTime.indexOf("-") + 1)
					+ "至" + endTime.substring(endTime.indexOf("-") + 1));

			// The day is the text between the last "-" and the first space, which is the dd part
			// of that shape.
			holder.dayTxt.setText(bgnTime.substring(
					bgnTime.lastIndexOf("-") + 1, bgnTime.indexOf(" ")));

			// The date is everything before the last "-", which is the yyyy-MM part.
			holder.dateTxt.setText(bgnTime.substring(0,
					bgnTime.lastIndexOf("-")));
		} else {
			// Without "-" in both times, the raw strings are joined with "~" and the day and date
			// views are cleared.
			holder.stopTimeTxt.setText(bgnTime + "~" + endTime);
			holder.dayTxt.setText("");
			holder.dateTxt.setText("");
		}
		// 停气范围
		holder.stopAreaTxt.setText(dataList.get(position).getGasStopRange());
		// 停气原因
		holder.stopReasonTxt.setText(dataList.get(position).getStopReason());

		return convertView;
	}

}
