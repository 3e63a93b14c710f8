/*
 * Shows GasInfo bill records as rows with a location header, the total gas followed by the unit
 * text 立方, begin and end times, and last and this readings. Rows are inflated once and reused
 * through a GasBillViewHolder. The header is shown only where the location changes from the row
 * above.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.GasInfo;

import java.util.List;

public class GasBillAdapter extends BaseListAdapter<GasInfo> {

	public GasBillAdapter(Context context, List<GasInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GasBillViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_bill_detail_msg_item, null);
			holder = new GasBillViewHolder();
			holder.locationLayout = (RelativeLayout) convertView.findViewById(R.id.bill_detail_msg_item_location_relayout);
			holder.locationText = (TextView) convertView.findViewById(R.id.bill_detail_msg_item_location_txt);
			holder.totalGasText = (TextView) convertView.findViewById(R.id.bill_detail_msg_item_tatol_gas_txt);
			holder.beginTimeText = (TextView) convertView.findViewById(R.id.bill_detail_item_bgn_time_txt);
			holder.endTimeText = (TextView) convertView.findViewById(R.id.bill_detail_item_end_time_txt);
			holder.lastReadText = (TextView) convertView.findViewById(R.id.bill_detail_item_last_read_txt);
			holder.thisReadText = (TextView) convertView.findViewById(R.id.bill_detail_item_this_read_txt);
			convertView.setTag(holder);
		} else {
			holder = (GasBillViewHolder) convertView.getTag();
		}
		holder.locationText.setText(list.get(position).getInstLoc());
		// A total of 12 shows as 12立方.
		holder.totalGasText.setText(list.get(position).getTotalGas() + "立方");
		// The header is reset to visible on every bind, so a recycled row whose header was hidden
		// shows it again when needed.
		holder.locationLayout.setVisibility(View.VISIBLE);
		// hide the location header when it repeats the previous row's location
		if (position != 0 && list.get(position).getInstLoc() != null
				&& list.get(position).getInstLoc().equals(list.get(position - 1).getInstLoc())) {
			// For the locations Kitchen, Kitchen, Hall the header is hidden only at position 1;
			// position 0 and a null location always keep it.
			holder.locationLayout.setVisibility(View.GONE);
		}
		holder.beginTimeText.setText(list.get(position).getBgnTime());
		holder.endTimeText.setText(list.get(position).getEndTime());
		holder.lastReadText.setText(list.get(position).getLastRead());
		holder.thisReadText.setText(list.get(position).getThisRead());
		return convertView;
	}
}
